/*
 * Covers the timeline screens reached from the feed: saved posts, a single post opened from a
 * timeline notification, my timeline in the profile, the compose and edit dialog, the like sheet,
 * full-screen video and the member's profile photo. Helpers chain navigation:
 * notificationAboutPostTwo feeds openPostTwo and postTwo, savedPostTwo opens the saved list, and
 * editFirstPost opens the edit dialog on a list's first row in whatever FragmentManager hosts it.
 * The same photo-edit scenarios therefore run unchanged on SingleFeedActivity, SavedFeedActivity
 * and my timeline. Tests seed the stub store, tap, wait with TestBackend.idleUntil, and check both
 * the lists and the store, as well as the receivers left after screens close.
 */
package com.velvotro.timeline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.activity.ViewProfileActivity;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.Photos;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherFeedScreensTest {

    @Test
    public void savedPosts() {
        DashBoardActivity dashboard = (DashBoardActivity) NewsFeedFragmentTest.open().requireActivity();
        // The save is inserted after the feed has opened, so only the saved screen can show it;
        // its key joins feed_id and user_id, as in savedPostTwo.
        Backend.get().store().insert("feed_saves", "key", java.util.Map.of("key", "1:1", "feed_id", "1", "user_id", "1"));
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.iv_save_post);
        // started picks up the activity the dashboard launched and returns it running.
        SavedFeedActivity a = FromDashboard.started(dashboard, SavedFeedActivity.class);
        TestBackend.idleUntil(() -> a.recy_feed.getChildCount() > 0);
        // With a single save row, exactly one post must be listed.
        assertEquals(1, a.recy_feed.getAdapter().getItemCount());
    }

    @Test
    public void editingASavedPostKeepsItsPhotos() {
        // Post 2 is first in the saved list, so editFirstPost edits post 2 and photosOfPostTwo
        // counts the result.
        SavedFeedActivity a = savedPostTwo();
        UploadFeedDialogFragment d = editFirstPost(a.getSupportFragmentManager(), a.recy_feed);
        d.et_post.setText("Our garden after the rain");
        ButterKnifeClicks.enable();
        Touch.tap(d.bt_submit);
        // Waits for the list's first post to show the new text, meaning the edit's answer has
        // reached the saved screen.
        TestBackend.idleUntil(() -> "Our garden after the rain".equals(((com.velvotro.timeline.adapter.NewsFeedAdaptorNew) a.recy_feed.getAdapter()).feedResponce.getNewsfeeds().get(0).getFeedMsg()));
        // A text-only edit must keep both photos in the store.
        assertEquals(2, photosOfPostTwo());
    }

    @Test
    public void aSavedPostsEditCancelledAfterRemovingAPhotoLeavesTheNextEditBothPhotos() {
        SavedFeedActivity a = savedPostTwo();
        // The same cancel-then-edit check is run on the saved list here and on the post screen in
        // the next test.
        assertEquals(2, photosInTheEditAfterACancelledOne(a.getSupportFragmentManager(), a.recy_feed));
    }

    @Test
    public void aPostsEditCancelledAfterRemovingAPhotoLeavesTheNextEditBothPhotos() {
        SingleFeedActivity post = postTwo();
        // Two photos means the cancelled edit's removal was not carried into the next dialog.
        assertEquals(2, photosInTheEditAfterACancelledOne(post.getSupportFragmentManager(), post.rvFeed));
    }

    @Test
    public void aPostsSecondEditRemovingBothPhotosKeepsNone() {
        SingleFeedActivity post = postTwo();
        // Zero means the second edit sent the removal of both photos and did not restore the first
        // edit's set.
        assertEquals(0, photosAfterASecondEditRemovingBoth(post.getSupportFragmentManager(), post.rvFeed));
    }

    @Test
    public void aPostThatFailsToLoadStopsLoadingAndSaysSo() {
        // The backend is started before failing is set, so the whole path to the post runs with
        // getNotificationFeed failing.
        TestBackend.start();
        TestBackend.failing("getNotificationFeed", () -> {
            SingleFeedActivity post = openPostTwo();
            // With the answer failed, the screen must still hide its progress bar and show "No
            // data".
            TestBackend.idleUntil(() -> post.progressBar.getVisibility() == View.GONE);
            assertEquals("No data", post.tv_nodata.getText().toString());
        });
    }

    @Test
    public void aSavedPostsSecondEditRemovingBothPhotosKeepsNone() {
        SavedFeedActivity a = savedPostTwo();
        assertEquals(0, photosAfterASecondEditRemovingBoth(a.getSupportFragmentManager(), a.recy_feed));
    }

    @Test
    public void aNewPostInMyPostsAfterAnEditTakesNoneOfItsPhotos() {
        MyTimelinePostFragment f = myTimeline(NewsFeedFragmentTest.open());
        // The list field may be null until the fragment's view exists, hence the null check;
        // initCode(0, false) is the reload used if the first answer was dropped.
        NewsFeedFragmentTest.idleUntilLoaded(() -> f.myTmelinePostFragmentRecy_post != null && f.myTmelinePostFragmentRecy_post.getChildCount() > 0, () -> f.initCode(0, false));
        // The edit dialog lives in the timeline fragment's child manager, so that manager is
        // passed for the tag lookup.
        UploadFeedDialogFragment edit = editFirstPost(f.getChildFragmentManager(), f.myTmelinePostFragmentRecy_post);
        edit.et_post.setText("Our garden after the rain");
        ButterKnifeClicks.enable();
        Touch.tap(edit.bt_submit);
        TestBackend.idleUntil(() -> "Our garden after the rain".equals(Backend.get().store().find("feeds", "feed_id", "2").get("feed_msg")));
        ButterKnifeClicks.enable();
        Touch.tap(f.myTmelinePostFragmentFab_add);
        // A dialog under the tag that is not the edit instance and has its et_post set is the
        // newly built compose dialog.
        TestBackend.idleUntil(() -> f.getChildFragmentManager().findFragmentByTag("dialog") != null
                && f.getChildFragmentManager().findFragmentByTag("dialog") != edit && ((UploadFeedDialogFragment) f.getChildFragmentManager().findFragmentByTag("dialog")).et_post != null);
        UploadFeedDialogFragment post = (UploadFeedDialogFragment) f.getChildFragmentManager().findFragmentByTag("dialog");
        post.et_post.setText("Lost a blue umbrella near the gate");
        ButterKnifeClicks.enable();
        Touch.tap(post.bt_submit);
        // Reads the new post from the top of the timeline adapter, so the wait ends only once the
        // list has reloaded after the post.
        TestBackend.idleUntil(() -> "Lost a blue umbrella near the gate".equals(((com.velvotro.timeline.adapter.NewsFeedAdaptorNew) f.myTmelinePostFragmentRecy_post.getAdapter()).feedResponce.getNewsfeeds().get(0).getFeedMsg()));
        // An empty feed_img for the new post shows that the edited post's photos were not carried
        // into it.
        assertEquals(0, ((java.util.List<?>) Backend.get().store().find("feeds", "feed_msg", "Lost a blue umbrella near the gate").get("feed_img")).size());
    }

    /** Edits post 2, the list's first, keeping its photos, then edits it again removing both; the photos it has then. */
    private static int photosAfterASecondEditRemovingBoth(androidx.fragment.app.FragmentManager manager, androidx.recyclerview.widget.RecyclerView list) {
        UploadFeedDialogFragment first = editFirstPost(manager, list);
        first.et_post.setText("Our garden after the rain");
        ButterKnifeClicks.enable();
        Touch.tap(first.bt_submit);
        // the list shows the edited post again
        TestBackend.idleUntil(() -> "Our garden after the rain".equals(((com.velvotro.timeline.adapter.NewsFeedAdaptorNew) list.getAdapter()).feedResponce.getNewsfeeds().get(0).getFeedMsg()));
        // Lets a second pass before the next menu tap, since a second tap on the menu within a
        // second is taken for the first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        UploadFeedDialogFragment second = editFirstPost(manager, list);
        // Waits until both photo rows are laid out before removing any.
        TestBackend.idleUntil(() -> second.recyclerView.getChildCount() == 2);
        // A tap on a photo row removes it; after the first removal the remaining photo becomes
        // child 0, so the same index is tapped twice.
        Touch.tap(second.recyclerView.getChildAt(0));
        // Waits for the first removal to be laid out, so the second tap hits the other photo and
        // not the one already removed.
        TestBackend.idleUntil(() -> second.recyclerView.getChildCount() == 1);
        Touch.tap(second.recyclerView.getChildAt(0));
        second.et_post.setText("Our garden in winter");
        ButterKnifeClicks.enable();
        Touch.tap(second.bt_submit);
        TestBackend.idleUntil(() -> "Our garden in winter".equals(((com.velvotro.timeline.adapter.NewsFeedAdaptorNew) list.getAdapter()).feedResponce.getNewsfeeds().get(0).getFeedMsg()));
        // Read from the store, so the result is what the server kept, not what the dialog showed.
        return photosOfPostTwo();
    }

    /** Opens the edit dialog of the list's first post, removes a photo, cancels, and counts the photos the next edit shows. */
    private static int photosInTheEditAfterACancelledOne(androidx.fragment.app.FragmentManager manager, androidx.recyclerview.widget.RecyclerView list) {
        UploadFeedDialogFragment cancelled = editFirstPost(manager, list);
        // Waits for both photos to be laid out before one is removed.
        TestBackend.idleUntil(() -> cancelled.recyclerView.getChildCount() == 2);
        Touch.tap(cancelled.recyclerView.getChildAt(0));
        ButterKnifeClicks.enable();
        // Cancelling must throw away the removal made in this dialog.
        Touch.tap(cancelled.bt_cancel);
        // a second tap on the menu within a second is taken for the first
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Counts adapter items rather than laid-out children, so a photo not yet drawn is still
        // counted.
        return editFirstPost(manager, list).recyclerView.getAdapter().getItemCount();
    }

    /** Ravi's post 2 (two photos), opened from a timeline notification about it. */
    private static SingleFeedActivity postTwo() {
        SingleFeedActivity post = openPostTwo();
        // A child in rvFeed means the post's answer has arrived and been drawn.
        TestBackend.idleUntil(() -> post.rvFeed.getChildCount() > 0);
        return post;
    }

    /** The post screen a timeline notification about Ravi's post 2 opens, before its answer. */
    private static SingleFeedActivity openPostTwo() {
        TimelineNotificationActivity a = notificationAboutPostTwo();
        // The first notification row is the one about post 2, seeded by notificationAboutPostTwo.
        Touch.tap(a.recyclerView.getChildAt(0));
        // Returns before the post's answer arrives, so callers can wait on either the rows or the
        // failure path.
        return FromDashboard.started(a, SingleFeedActivity.class);
    }

    /** The timeline notifications, with Meera's comment on Ravi's post 2 among them. */
    private static TimelineNotificationActivity notificationAboutPostTwo() {
        DashBoardActivity dashboard = (DashBoardActivity) NewsFeedFragmentTest.open().requireActivity();
        // Seeded with feed_id 2 and read_status "0" after the feed opens, so the notification list
        // shows it as unread and opens post 2 when tapped.
        Backend.get().store().insert("timeline_notifications", "user_notification_id", java.util.Map.of("user_id", "1", "society_id", "1",
                "notification_title", "Meera Patel", "notification_desc", "Meera Patel commented on your post",
                "notification_date", "2026-12-16 10:00", "notification_action", "timeline", "notification_logo", "", "feed_id", "2", "read_status", "0"));
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.iv_not_timeline);
        // started returns the notification screen, which loads on its own; the wait below ends
        // once a row is shown.
        TimelineNotificationActivity a = FromDashboard.started(dashboard, TimelineNotificationActivity.class);
        TestBackend.idleUntil(() -> a.recyclerView.getChildCount() > 0);
        return a;
    }

    /** Saved posts, with Ravi's post 2 (two photos) saved. */
    private static SavedFeedActivity savedPostTwo() {
        DashBoardActivity dashboard = (DashBoardActivity) NewsFeedFragmentTest.open().requireActivity();
        // Same key scheme as savedPosts: feed_id, then user_id.
        Backend.get().store().insert("feed_saves", "key", java.util.Map.of("key", "2:1", "feed_id", "2", "user_id", "1"));
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.iv_save_post);
        SavedFeedActivity a = FromDashboard.started(dashboard, SavedFeedActivity.class);
        TestBackend.idleUntil(() -> a.recy_feed.getChildCount() > 0);
        return a;
    }

    /** The edit dialog from the menu on the first post of a list (the dialog shows in this manager). */
    private static UploadFeedDialogFragment editFirstPost(androidx.fragment.app.FragmentManager manager, androidx.recyclerview.widget.RecyclerView list) {
        // row scrolls position 0 into view and waits for its holder before the more icon is
        // tapped.
        Touch.tap(NewsFeedFragmentTest.row(list, 0).findViewById(R.id.iv_more));
        // Entry 0 of the adapter's power menu is edit, the same order menu uses in
        // NewsFeedFragmentTest.
        Touch.tap(((com.velvotro.timeline.adapter.NewsFeedAdaptorNew) list.getAdapter()).powerMenu.getMenuListView().getChildAt(0));
        // The dialog is found by its "dialog" tag in the given manager and is returned once its
        // et_post exists.
        TestBackend.idleUntil(() -> manager.findFragmentByTag("dialog") != null && ((UploadFeedDialogFragment) manager.findFragmentByTag("dialog")).et_post != null);
        return (UploadFeedDialogFragment) manager.findFragmentByTag("dialog");
    }

    private static int photosOfPostTwo() {
        // The cast means a post stored without photos must hold an empty list; a null feed_img
        // would throw NullPointerException here.
        return ((java.util.List<?>) Backend.get().store().find("feeds", "feed_id", "2").get("feed_img")).size();
    }

    /** My timeline, from my name on my post in the feed, then My timeline in the profile it opens. */
    static MyTimelinePostFragment myTimeline(NewsFeedFragment feed) {
        DashBoardActivity dashboard = (DashBoardActivity) feed.requireActivity();
        // Post 2 is by the signed-in member, so tapping its author name opens that member's own
        // profile in the dashboard.
        Touch.tap(NewsFeedFragmentTest.rowOf(feed, "2").findViewById(R.id.tv_user_name));
        // Waits for the profile view as well, because the next step looks up a view inside it.
        TestBackend.idleUntil(() -> FromDashboard.shown(dashboard) instanceof NewProfileFragment && FromDashboard.shown(dashboard).getView() != null);
        Fragment profile = FromDashboard.shown(dashboard);
        ButterKnifeClicks.enable();
        Touch.tap(profile.getView().findViewById(R.id.newProfileFragMenuMyTimeLine));
        // My timeline is added under the tag "Timeline" in the profile's child manager, not the
        // dashboard's.
        TestBackend.idleUntil(() -> profile.getChildFragmentManager().findFragmentByTag("Timeline") != null);
        return (MyTimelinePostFragment) profile.getChildFragmentManager().findFragmentByTag("Timeline");
    }

    @Test
    public void myPostsFromMyNameOnAPost() {
        MyTimelinePostFragment f = myTimeline(NewsFeedFragmentTest.open());
        // initCode(0, false) is the reload used if the timeline's first answer was dropped before
        // it showed.
        NewsFeedFragmentTest.idleUntilLoaded(() -> f.myTmelinePostFragmentRecy_post != null && f.myTmelinePostFragmentRecy_post.getChildCount() > 0, () -> f.initCode(0, false));
        // The list must hold every store post whose user_id is "1", no more and no fewer.
        assertEquals(Backend.get().store().where("feeds", "user_id", "1").size(), f.myTmelinePostFragmentRecy_post.getAdapter().getItemCount());
    }

    @Test
    public void myTimelineKeepsOneReceiverAndDropsItWhenClosed() {
        MyTimelinePostFragment f = myTimeline(NewsFeedFragmentTest.open());
        // The pull to refresh must leave one receiver, not one per load.
        Touch.pullToRefresh(f.myTmelinePostFragmentSwipeRefresh);
        assertEquals(1, NewsFeedFragmentTest.receivers("com.examplegroup.utils"));
        // the phone's back button closes it
        f.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        f.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(f.isAdded());
        // Closing the timeline must unregister its receiver, leaving none for the action.
        assertEquals(0, NewsFeedFragmentTest.receivers("com.examplegroup.utils"));
    }

    @Test
    public void aPostInMyTimelineAnsweredAsThePhoneTurnsIsDropped() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        // The controller is kept so the test can rotate this same dashboard later.
        MyTimelinePostFragment f = myTimeline(NewsFeedFragmentTest.open(controller.get()));
        NewsFeedFragmentTest.idleUntilLoaded(() -> f.myTmelinePostFragmentRecy_post != null && f.myTmelinePostFragmentRecy_post.getChildCount() > 0, () -> f.initCode(0, false));
        ButterKnifeClicks.enable();
        Touch.tap(f.myTmelinePostFragmentFab_add);
        TestBackend.idleUntil(() -> f.getChildFragmentManager().findFragmentByTag("dialog") != null && ((UploadFeedDialogFragment) f.getChildFragmentManager().findFragmentByTag("dialog")).et_post != null);
        UploadFeedDialogFragment post = (UploadFeedDialogFragment) f.getChildFragmentManager().findFragmentByTag("dialog");
        post.et_post.setText("Lost a blue umbrella near the gate");
        // the upload's answer comes just as he turns the phone
        rx.schedulers.TestScheduler later = NewsFeedFragmentTest.submitWithTheAnswerHeld(post, () -> f.uploadFeed);
        // The held answer is delivered first, then recreate rebuilds the activity, so the answer
        // meets a fragment the rotation replaces.
        NewsFeedFragmentTest.answer(later);
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // f is the instance from before the rotation, which the framework has replaced and
        // removed.
        assertFalse(f.isAdded());
    }

    @Test
    public void myTimelineSurvivesARotation() {
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        myTimeline(NewsFeedFragmentTest.open(controller.get()));
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After recreate the restored timeline is found again by its "Timeline" tag in the new
        // activity's shown fragment.
        MyTimelinePostFragment f = (MyTimelinePostFragment) FromDashboard.shown(controller.get()).getChildFragmentManager().findFragmentByTag("Timeline");
        // A visible add button shows that the restored fragment rebuilt its view.
        assertEquals(View.VISIBLE, f.myTmelinePostFragmentFab_add.getVisibility());
    }

    @Test
    public void aPostOpenedFromItsNotificationKeepsOneReceiverAndDropsItWhenClosed() {
        // Seeded before the dashboard opens, unlike notificationAboutPostTwo, so the notification
        // is already there on the first load.
        Backend.get().store().insert("timeline_notifications", "user_notification_id", java.util.Map.of("user_id", "1", "society_id", "1",
                "notification_title", "Meera Patel", "notification_desc", "Meera Patel commented on your post",
                "notification_date", "2026-12-16 10:00", "notification_action", "timeline", "notification_logo", "", "feed_id", "2", "read_status", "0"));
        DashBoardActivity dashboard = (DashBoardActivity) NewsFeedFragmentTest.open().requireActivity();
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.iv_not_timeline);
        TimelineNotificationActivity a = FromDashboard.started(dashboard, TimelineNotificationActivity.class);
        TestBackend.idleUntil(() -> a.recyclerView.getChildCount() > 0);
        Touch.tap(a.recyclerView.getChildAt(0));
        // The post screen is built from the intent the notification screen started, so the test
        // holds its controller and can destroy it itself.
        org.robolectric.android.controller.ActivityController<SingleFeedActivity> post =
                org.robolectric.Robolectric.buildActivity(SingleFeedActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> post.get().rvFeed.getChildCount() > 0);
        // The refresh must leave one receiver registered for the post screen's action.
        Touch.pullToRefresh(post.get().swipe);
        assertEquals(1, NewsFeedFragmentTest.receivers("com.exampleassociate.utils"));
        // Destroying the post screen must unregister its receiver.
        post.pause().stop().destroy();
        assertEquals(0, NewsFeedFragmentTest.receivers("com.exampleassociate.utils"));
    }

    @Test
    public void closedSavedPostsLeaveNoReceiverBehind() {
        DashBoardActivity dashboard = (DashBoardActivity) NewsFeedFragmentTest.open().requireActivity();
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.iv_save_post);
        // Built from the started intent and destroyed straight away, so this checks that a screen
        // closed right after setup leaves no receiver.
        org.robolectric.android.controller.ActivityController<SavedFeedActivity> saved =
                org.robolectric.Robolectric.buildActivity(SavedFeedActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        saved.pause().stop().destroy();
        assertEquals(0, NewsFeedFragmentTest.receivers("com.sampleoffice.utils"));
    }

    @Test
    public void notificationsOpenTheirPostAndAreDeleted() {
        Backend.get().store().insert("timeline_notifications", "user_notification_id", java.util.Map.of("user_id", "1", "society_id", "1",
                "notification_title", "Meera Patel", "notification_desc", "Meera Patel commented on your post",
                "notification_date", "2026-12-16 10:00", "notification_action", "timeline", "notification_logo", "", "feed_id", "2", "read_status", "0"));
        DashBoardActivity dashboard = (DashBoardActivity) NewsFeedFragmentTest.open().requireActivity();
        // The count is read after seeding, so it includes the new notification and any seeded
        // ones.
        int count = Backend.get().store().where("timeline_notifications", "user_id", "1").size();
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.iv_not_timeline);
        TimelineNotificationActivity a = FromDashboard.started(dashboard, TimelineNotificationActivity.class);
        TestBackend.idleUntil(() -> a.recyclerView.getChildCount() > 0);
        // The list must show every notification stored for user 1.
        assertEquals(count, a.recyclerView.getAdapter().getItemCount());
        Touch.tap(a.recyclerView.getChildAt(0));
        SingleFeedActivity post = FromDashboard.started(a, SingleFeedActivity.class);
        TestBackend.idleUntil(() -> post.rvFeed.getChildCount() > 0);
        // Opening the notification must show post 2's text in the post screen.
        assertEquals("Our garden this morning", NewsFeedFragmentTest.text(post.rvFeed.getChildAt(0), R.id.tv_msg_contain));

        // The row's delete icon removes one notification after its confirm dialog, so the store
        // count falls by one.
        Touch.tap(a.recyclerView.getChildAt(0).findViewById(R.id.iv_delete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().where("timeline_notifications", "user_id", "1").size() == count - 1);

        ButterKnifeClicks.enable();
        // imgDelete removes all of the member's timeline notifications after its confirm dialog.
        Touch.tap(a.findViewById(R.id.imgDelete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().where("timeline_notifications", "user_id", "1").isEmpty());
    }

    @Test
    public void aRefusedDeleteOfAllNotificationsKeepsThemShown() {
        TimelineNotificationActivity a = notificationAboutPostTwo();
        // The current handler is saved so it can be put back once the failing request has
        // answered.
        Backend.Handler deletes = Backend.get().handler("requestToDeleteAllNotificationTimeline");
        // Every request to delete all notifications now fails with this message.
        Backend.get().on("requestToDeleteAllNotificationTimeline", req -> Backend.fail("Notifications not deleted"));
        ButterKnifeClicks.enable();
        Touch.tap(a.findViewById(R.id.imgDelete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // The hidden loading layout shows that the failed answer has been handled.
        TestBackend.idleUntil(() -> a.lin_ps_load.getVisibility() == View.GONE);
        Backend.get().on("requestToDeleteAllNotificationTimeline", deletes);
        // After a refused delete the list must stay visible and the server's message must appear
        // as the latest toast.
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals("Notifications not deleted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postText() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        UploadFeedDialogFragment d = NewsFeedFragmentTest.compose(fragment);
        d.et_post.setText("Lost a blue umbrella near the gate");
        ButterKnifeClicks.enable();
        Touch.tap(d.bt_submit);
        TestBackend.idleUntil(() -> Backend.get().store().find("feeds", "feed_msg", "Lost a blue umbrella near the gate") != null);
        // The new post must carry the signed-in member's name as stored by the backend.
        assertEquals("Ravi Shah", Backend.get().store().find("feeds", "feed_msg", "Lost a blue umbrella near the gate").get("user_name"));
    }

    @Test
    public void backClosesTheComposeDialogWhileTheEmojiButtonShows() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        // the chats fetch the emoji sets, which the compose dialog offers from then on
        com.velvotro.chat.ChatTest.chatHome();
        TestBackend.idleUntil(() -> io.paperdb.Paper.book().read("emojiHelperList") != null);
        UploadFeedDialogFragment d = NewsFeedFragmentTest.compose(fragment);
        assertEquals(View.VISIBLE, d.iv_keyboard_icon.getVisibility());
        // A single key-down event is sent here, and it must already close the compose dialog while
        // the emoji button shows.
        d.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(d.isAdded());
    }

    @Test
    public void theComposeDialogSurvivesARotation() {
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        NewsFeedFragment fragment = NewsFeedFragmentTest.open(controller.get());
        NewsFeedFragmentTest.compose(fragment);
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After recreate the new activity's shown fragment must again hold an
        // UploadFeedDialogFragment under the "dialog" tag.
        assertTrue(FromDashboard.shown(controller.get()).getChildFragmentManager().findFragmentByTag("dialog") instanceof UploadFeedDialogFragment);
    }

    @Test
    public void theLikeSheetKeepsItsLikesThroughARotation() {
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        NewsFeedFragment fragment = NewsFeedFragmentTest.open(controller.get());
        // The like sheet is opened and the activity is recreated without waiting for it, so the
        // restored sheet must load its likes itself.
        Touch.tap(NewsFeedFragmentTest.rowOf(fragment, "1").findViewById(R.id.linLayTotal));
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The restored sheet is looked up in the new activity's shown fragment's child manager.
        LikeListFragment likes = (LikeListFragment) FromDashboard.shown(controller.get()).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LikeListFragment).findFirst().get();
        TestBackend.idleUntil(() -> likes.recy_like.getChildCount() > 0);
        assertEquals("Ravi Shah", ((android.widget.TextView) likes.recy_like.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theFullScreenVideoKeepsItsVideoThroughARotation() {
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        NewsFeedFragment fragment = NewsFeedFragmentTest.open(controller.get());
        // no row of the feed offers it in this build, so the feed's own call opens it
        new NewsFeedActionListener(fragment).fullVideoView(new com.velvotro.scalablevideoview.ScalableVideoView(fragment.requireContext()), "https://example.com/garden.mp4");
        controller.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The full-screen fragment is restored under the tag "fullVideo" and must keep the URL it
        // was opened with.
        FullScreenVideoViewFeedFragment video = (FullScreenVideoViewFeedFragment) FromDashboard.shown(controller.get()).getChildFragmentManager().findFragmentByTag("fullVideo");
        assertEquals("https://example.com/garden.mp4", video.scale_vi.getDataSource());
    }

    @Test
    public void postsATextStatusPicture() throws Exception {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        UploadFeedDialogFragment d = NewsFeedFragmentTest.compose(fragment);
        ButterKnifeClicks.enable();
        Touch.tap(d.iv_add_text);
        // The text-status button starts PostStatusActivity, whose launch intent is read back here.
        Intent status = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(com.velvotro.postText.PostStatusActivity.class.getName(), status.getComponent().getClassName());
        // PostStatusActivity saves its picture and finishes
        java.io.File picture = new java.io.File(fragment.requireActivity().getCacheDir(), "status.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The dialog takes the picture's location from this static field, not from the result
        // intent.
        com.velvotro.utils.VariableBag.POST_TEXT_STATUS_PATH = picture.getAbsolutePath();
        // The result comes back as RESULT_CANCELED with no data, and the dialog must still add the
        // picture found at the static path.
        shadowOf(fragment.requireActivity()).receiveResult(status, android.app.Activity.RESULT_CANCELED, null);
        // One item in the dialog's media list means the picture was picked up.
        TestBackend.idleUntil(() -> d.recyclerView.getAdapter().getItemCount() == 1);
        d.et_post.setText("Festival greetings");
        ButterKnifeClicks.enable();
        Touch.tap(d.bt_submit);
        TestBackend.idleUntil(() -> Backend.get().store().find("feeds", "feed_msg", "Festival greetings") != null);
        // The picture post must be stored with feed_type "1".
        assertEquals("1", Backend.get().store().find("feeds", "feed_msg", "Festival greetings").get("feed_type"));
    }

    @Test
    public void postsTwoPhotosPickedInTheGallery() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        UploadFeedDialogFragment d = NewsFeedFragmentTest.compose(fragment);
        ButterKnifeClicks.enable();
        Touch.tap(d.iv_add_media);
        // Entry 0 of the media chooser list opens the gallery.
        Touch.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        // a list runs its item's click once the pressed state has shown
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // Photos.pick returns two photos from the gallery to the activity that asked for them.
        Photos.pick(fragment.requireActivity(), 2);
        // The adapter may be null until the first photo arrives, hence the null check before the
        // count.
        TestBackend.idleUntil(() -> d.recyclerView.getAdapter() != null && d.recyclerView.getAdapter().getItemCount() == 2);
        d.et_post.setText("Lights in the courtyard");
        Touch.save(d.getDialog().getWindow().getDecorView(), "feed-new-post");
        ButterKnifeClicks.enable();
        Touch.tap(d.bt_submit);
        // Posting with two photos must store both in feed_img.
        TestBackend.idleUntil(() -> Backend.get().store().find("feeds", "feed_msg", "Lights in the courtyard") != null);
        java.util.Map<String, Object> posted = Backend.get().store().find("feeds", "feed_msg", "Lights in the courtyard");
        assertEquals(2, ((java.util.List<?>) posted.get("feed_img")).size());
        // the feed shows the new post on top, its first photo fetched from the server
        TestBackend.idleUntil(() -> posted.get("feed_id").equals(fragment.newsFeedAdaptor.feedResponce.getNewsfeeds().get(0).getFeedId()));
        android.widget.ImageView photo = NewsFeedFragmentTest.row(fragment.recy_feed, 0).findViewById(R.id.iv_post_img);
        // Waits until the first photo has been fetched and set on the row's image view before the
        // screen is saved.
        TestBackend.idleUntil(() -> photo.getDrawable() != null);
        Touch.save(fragment.requireActivity(), "feed-posted-photo");
    }

    /**
     * Ravi changes his photo in Profile (red), then posts and likes on the timeline: the post's header and the like strip
     * show it; he removes it, and the drawer header shows none.
     */
    @Test
    public void myNewPostMyLikeAndTheDrawerShowMyPhoto() {
        DashBoardActivity dashboard = FromDashboard.open();
        // Camera and storage permissions are granted up front so the photo options open without a
        // permission prompt.
        shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FromDashboard.menu(dashboard, "Profile");
        // Option 1 of the profile photo menu is the gallery; the red photo is picked and then
        // cropped.
        photoOption(dashboard, 1);
        Photos.pick(dashboard, 1, Color.RED);
        Photos.crop(dashboard);
        // Waits until the stored profile picture path contains "uploads/", meaning the server has
        // saved the new photo.
        TestBackend.idleUntil(() -> String.valueOf(Backend.get().store().find("members", "user_id", "1").get("user_profile_pic")).contains("uploads/"));

        NewsFeedFragment fragment = NewsFeedFragmentTest.open(dashboard);
        NewsFeedFragmentTest.compose(fragment);
        fragment.uploadFeedDialogFragment.et_post.setText("Seedlings to share at the gate");
        ButterKnifeClicks.enable();
        Touch.tap(fragment.uploadFeedDialogFragment.bt_submit);
        TestBackend.idleUntil(() -> "Seedlings to share at the gate".equals(fragment.newsFeedAdaptor.feedResponce.getNewsfeeds().get(0).getFeedMsg()));
        View post = NewsFeedFragmentTest.row(fragment.recy_feed, 0);
        // The new post's header avatar must show the red photo.
        TestBackend.idleUntil(() -> Photos.shows(post.findViewById(R.id.cir_profile), Color.RED));
        Touch.tap(post.findViewById(R.id.lin_like));
        // Re-reads row 0 after the like, since the list may rebind it; the like strip's first
        // avatar must be red.
        TestBackend.idleUntil(() -> Photos.shows(NewsFeedFragmentTest.row(fragment.recy_feed, 0).findViewById(R.id.pro1), Color.RED));
        Touch.save(dashboard, "feed-my-photo");

        // the drawer header shows it, and so does the page its picture opens; it loses it at once when he removes it in Profile
        assertTrue(Photos.shows(dashboard.user_profile, Color.RED));
        // Opens the drawer so its header picture can be tapped.
        DashBoardActivityTest.drawer(dashboard);
        Touch.tap(dashboard.user_profile);
        ViewProfileActivity profile = FromDashboard.started(dashboard, ViewProfileActivity.class);
        // The profile page opened from the drawer header must load the same red photo.
        TestBackend.idleUntil(() -> Photos.shows(profile.findViewById(R.id.user_profile), Color.RED));
        Touch.tap(profile, R.id.iv_back);
        // Closes the drawer without animation so the home tap below reaches the dashboard.
        dashboard.drawer.closeDrawer(androidx.core.view.GravityCompat.START, false);
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, R.id.lin_home);
        FromDashboard.menu(dashboard, "Profile");
        // Option 2 removes the photo, and the drawer header must fall back to its default image.
        photoOption(dashboard, 2);
        TestBackend.idleUntil(() -> Photos.showsDefault(dashboard.user_profile));
    }

    /** Profile's change-photo button, then this entry of its options (1 gallery, 2 remove). */
    private static void photoOption(DashBoardActivity dashboard, int entry) {
        ButterKnifeClicks.enable();
        Touch.tap(dashboard, R.id.newProfileFragImgChangeProfile);
        // The options dialog is an AlertDialog whose list children are its entries, indexed as
        // this helper's entry.
        Touch.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(entry));
        // a list runs its item's click once the pressed state has shown
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }
}
