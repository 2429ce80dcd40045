/*
 * Tests the news feed screen and supplies shared helpers for the other timeline tests. open
 * reaches the feed from the dashboard, rowOf and row scroll a post into view, compose and menu
 * open the post dialog, and idleUntilLoaded retries a dropped first load. The tests cover likes,
 * paging, full-screen video, editing, deleting, posting, the dashboard's timeline badge, receiver
 * counts and an upload answered after the app was left. submitWithTheAnswerHeld and answer are
 * called in that order to let a test choose when an upload's response arrives, by swapping
 * RxJava's IO and new-thread schedulers.
 */
package com.velvotro.timeline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.networkResponce.NewsFeedResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.feedvideoplayer.JCVideoPlayer;
import com.velvotro.feedvideoplayer.JCVideoPlayerStandard;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsFeedFragmentTest {

    /** The feed, from the dashboard's timeline button. */
    static NewsFeedFragment open() {
        DashBoardActivity dashboard = FromDashboard.open();
        // skipTour is called before any tap on the dashboard, ahead of reaching the timeline
        // button.
        FromDashboard.skipTour(dashboard);
        return open(dashboard);
    }

    /** The feed, from this dashboard's timeline button, once its posts show. */
    static NewsFeedFragment open(DashBoardActivity dashboard) {
        // ButterKnifeClicks.enable is called right before taps on the views bound through
        // ButterKnife, as it is throughout these tests.
        ButterKnifeClicks.enable();
        Touch.tap(dashboard.rel_timline_menu);
        // Also waits for the fragment's view, so the next lines do not read recy_feed before the
        // view exists.
        TestBackend.idleUntil(() -> FromDashboard.shown(dashboard) instanceof NewsFeedFragment && FromDashboard.shown(dashboard).getView() != null);
        NewsFeedFragment fragment = (NewsFeedFragment) FromDashboard.shown(dashboard);
        // A child in recy_feed means at least one post row has been laid out, which rowOf and row
        // rely on.
        TestBackend.idleUntil(() -> fragment.recy_feed.getChildCount() > 0);
        return fragment;
    }

    /** The compose dialog from the feed's add button, once it shows. */
    static UploadFeedDialogFragment compose(NewsFeedFragment fragment) {
        // The earlier dialog is kept so the wait can tell a new one from one left over by an
        // earlier edit; a non-null et_post shows that the new dialog's view is built.
        UploadFeedDialogFragment before = fragment.uploadFeedDialogFragment;
        ButterKnifeClicks.enable();
        Touch.tap(fragment.fab_add);
        TestBackend.idleUntil(() -> fragment.uploadFeedDialogFragment != null && fragment.uploadFeedDialogFragment != before && fragment.uploadFeedDialogFragment.et_post != null);
        return fragment.uploadFeedDialogFragment;
    }

    static View row(RecyclerView list, int position) {
        // A position off screen has no view holder, and findViewHolderForAdapterPosition returns
        // null for it; scrolling first and then waiting lets the RecyclerView lay that row out.
        list.scrollToPosition(position);
        TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a post, found by its id in the feed the fragment shows. */
    static View rowOf(NewsFeedFragment fragment, String feedId) {
        // Searches the adapter's data rather than the child views, so posts below the screen are
        // found too, and row then scrolls to the matching position.
        List<NewsFeedResponse.Newsfeed> feeds = fragment.newsFeedAdaptor.feedResponce.getNewsfeeds();
        for (int i = 0; i < feeds.size(); i++) {
            if (feeds.get(i).getFeedId().equals(feedId)) {
                return row(fragment.recy_feed, i);
            }
        }
        // A post id not in the shown data fails the test and names the id.
        throw new AssertionError("post " + feedId + " not shown");
    }

    /**
     * Idles until cond holds; a dialog screen drops an answer that comes before it shows (it checks isVisible() on
     * the answering thread), so after idleUntil gives up the screen's own reload is asked again.
     */
    static void idleUntilLoaded(java.util.function.BooleanSupplier cond, Runnable reload) {
        try {
            TestBackend.idleUntil(cond);
        } catch (AssertionError e) {
            reload.run();
            TestBackend.idleUntil(cond);
        }
    }

    /** Picks an entry (0 edit, 1 delete) of the menu on my post's row. */
    static void menu(NewsFeedFragment fragment, String feedId, int entry) {
        // The row's more icon opens a power menu held by the adapter, whose list view holds the
        // entries in order, so entry 0 is edit and entry 1 is delete.
        Touch.tap(rowOf(fragment, feedId).findViewById(R.id.iv_more));
        Touch.tap(fragment.newsFeedAdaptor.powerMenu.getMenuListView().getChildAt(entry));
    }

    /** How many receivers are registered for this broadcast action. */
    static int receivers(String action) {
        // The shadow application tracks register and unregister calls, so this count shows whether
        // a screen left its receiver behind.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    static String text(View row, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Checks the second post's author and text, then that a tap on its like area adds exactly one
     * row to feed_likes for post 2.
     */
    @Test
    public void browsesTheFeedAndLikesAPost() {
        NewsFeedFragment fragment = open();
        View garden = rowOf(fragment, "2");
        assertEquals("Ravi Shah", text(garden, R.id.tv_user_name));
        assertEquals("Our garden this morning", text(garden, R.id.tv_msg_contain));
        int likes = Backend.get().store().where("feed_likes", "feed_id", "2").size();
        Touch.tap(garden.findViewById(R.id.lin_like));
        TestBackend.idleUntil(() -> Backend.get().store().where("feed_likes", "feed_id", "2").size() == likes + 1);
    }

    /**
     * Adds 12 copies of post 1 so the feed runs past one page. After a refresh the first page
     * holds 10 posts, and scrolling to the tenth row must add the next 5 as a single insert at
     * position 10 rather than redrawing the whole list.
     */
    @Test
    public void theNextPageIsInsertedBelowTheFirst() {
        NewsFeedFragment fragment = open();
        for (int i = 1; i <= 12; i++) {
            // Copies post 1 into a HashMap that can be changed; dropping feed_id keeps the copy
            // from carrying post 1's id into the insert.
            Map<String, Object> notice = new java.util.HashMap<>(Backend.get().store().find("feeds", "feed_id", "1"));
            notice.remove("feed_id");
            notice.put("feed_msg", "Notice " + i);
            Backend.get().store().insert("feeds", "feed_id", notice);
        }
        // pulled to refresh
        fragment.initCode(0, false, false);
        // The refresh replaces the adapter's data, so the count settles at the first page's 10.
        TestBackend.idleUntil(() -> fragment.newsFeedAdaptor.getItemCount() == 10);
        List<Integer> inserted = new ArrayList<>();
        // Registered after the first page so that only the next page's insert is recorded; each
        // insert adds its start and then its count, so [10, 5] means one insert of 5 rows after
        // the first 10.
        fragment.newsFeedAdaptor.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        // Scrolling to position 9, the last row of the first page, makes the feed load the next
        // page.
        row(fragment.recy_feed, 9);
        TestBackend.idleUntil(() -> fragment.newsFeedAdaptor.getItemCount() == 15);
        assertEquals(List.of(10, 5), inserted);
        // Row 14 is the last of the 15 and must hold the expected notice text.
        assertEquals("Water supply will be off on Sunday from 10 to 12.", text(row(fragment.recy_feed, 14), R.id.tv_msg_contain));
    }

    @Test
    public void watchesAFeedVideoFullScreen() {
        NewsFeedFragment fragment = open();
        // Post 3 is the row with a video player.
        JCVideoPlayerStandard player = rowOf(fragment, "3").findViewById(R.id.video_view);
        Touch.tap(player.fullscreenButton);
        Touch.save(fragment.requireActivity(), "feed-video-fullscreen");
        // The full-screen player is held statically by JCVideoPlayer, so it is read from there and
        // must be playing the row's URL.
        JCVideoPlayer fullscreen = JCVideoPlayer.getFullscreenPlayer();
        assertEquals("https://example.org/feed/lights.mp4", fullscreen.url);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, fullscreen.currentState);
        Touch.tap(fullscreen.backButton);
        // Back must clear the static full-screen player.
        assertNull(JCVideoPlayer.getFullscreenPlayer());
    }

    @Test
    public void editsMyPost() {
        NewsFeedFragment fragment = open();
        // Entry 0 of the row's menu is edit.
        menu(fragment, "2", 0);
        TestBackend.idleUntil(() -> fragment.uploadFeedDialogFragment != null && fragment.uploadFeedDialogFragment.et_post != null);
        fragment.uploadFeedDialogFragment.et_post.setText("Our garden after the rain");
        ButterKnifeClicks.enable();
        Touch.tap(fragment.uploadFeedDialogFragment.bt_submit);
        TestBackend.idleUntil(() -> "Our garden after the rain".equals(Backend.get().store().find("feeds", "feed_id", "2").get("feed_msg")));
        // Editing only the text must leave both of post 2's photos in the store.
        assertEquals(2, ((List<?>) Backend.get().store().find("feeds", "feed_id", "2").get("feed_img")).size());
    }

    /**
     * After editing post 2, a new post must store an empty feed_img list, so photos held by the
     * edit dialog do not carry over into the next compose.
     */
    @Test
    public void aNewPostAfterAnEditTakesNoneOfTheEditedPostsPhotos() {
        NewsFeedFragment fragment = open();
        menu(fragment, "2", 0);
        TestBackend.idleUntil(() -> fragment.uploadFeedDialogFragment != null && fragment.uploadFeedDialogFragment.et_post != null);
        UploadFeedDialogFragment edit = fragment.uploadFeedDialogFragment;
        edit.et_post.setText("Our garden after the rain");
        ButterKnifeClicks.enable();
        Touch.tap(edit.bt_submit);
        TestBackend.idleUntil(() -> "Our garden after the rain".equals(Backend.get().store().find("feeds", "feed_id", "2").get("feed_msg")));
        // compose waits for a dialog instance different from the edit one, so the text below goes
        // into the new dialog.
        compose(fragment);
        fragment.uploadFeedDialogFragment.et_post.setText("Lost a blue umbrella near the gate");
        ButterKnifeClicks.enable();
        Touch.tap(fragment.uploadFeedDialogFragment.bt_submit);
        // the feed shows the new post once its upload has answered
        TestBackend.idleUntil(() -> "Lost a blue umbrella near the gate".equals(fragment.newsFeedAdaptor.feedResponce.getNewsfeeds().get(0).getFeedMsg()));
        // Casts feed_img to a List, so the store must hold an empty list for a post without photos
        // rather than null.
        assertEquals(0, ((List<?>) Backend.get().store().find("feeds", "feed_msg", "Lost a blue umbrella near the gate").get("feed_img")).size());
    }

    @Test
    public void anotherMembersPostMarksTheTimelineAtHome() {
        // Checks the dashboard's timeline badge: hidden after the feed has been read, shown once
        // another member posts and the dashboard polls again.
        DashBoardActivity dashboard = (DashBoardActivity) open().requireActivity();
        // back home having read the feed, nothing is new: the dashboard's poll (it also counts a notice sent meanwhile)
        Backend.get().store().insert("notifications", "user_notification_id", Map.of("user_id", "1", "society_id", "1",
                "notification_title", "Lift", "notification_desc", "Lift service on Monday", "notification_action", "announcement"));
        // A notice with no read_status counts as unread, since the test for "1" is false on null;
        // the inserted one has none, so it adds one to the expected count.
        String unread = String.valueOf(Backend.get().store().where("notifications", "user_id", "1").stream().filter(n -> !"1".equals(n.get("read_status"))).count());
        // Going home makes the dashboard poll its notifications, which sets the unread count text
        // and the timeline badge.
        dashboard.onBackPressed();
        TestBackend.idleUntil(() -> unread.equals(dashboard.tv_noti_count.getText().toString()));
        assertEquals(View.GONE, dashboard.timelineCount.getVisibility());
        // Opening the feed again marks it as read before the other member posts.
        open(dashboard);
        // Meera posts from her own phone
        Map<String, Object> meera = Backend.get().store().find("members", "user_id", "2");
        // A second client signed in as member 2 posts straight through the REST interface, as
        // another phone would, without touching this dashboard.
        RestCall herApp = RestClient.createService(RestCall.class, Backend.get().url("society/1/"), "greenpark-key", "2",
                Backend.passwordOf("1", "2", String.valueOf(meera.get("user_mobile"))));
        herApp.addFeedPost(part("addFeedMultipart"), part("1"), part("2"), part(String.valueOf(meera.get("unit_id"))), part("0"),
                new ArrayList<>(), new ArrayList<>(), part("Lift serviced today"), part("Meera Shah"), part("A"), part(""), part(""),
                part("1")).toBlocking().first();
        // back home, the dashboard asks for its notifications
        dashboard.onBackPressed();
        // The badge shows only once the dashboard's poll sees a post by another member.
        TestBackend.idleUntil(() -> dashboard.timelineCount.getVisibility() == View.VISIBLE);
    }

    /** Taps the compose dialog's submit with the upload's answer held back; gives that answer once the upload is sent. */
    static rx.schedulers.TestScheduler submitWithTheAnswerHeld(UploadFeedDialogFragment dialog, java.util.function.Supplier<com.velvotro.utils.UploadFeed> upload) {
        rx.schedulers.TestScheduler later = new rx.schedulers.TestScheduler();
        // IO work runs at once on the calling thread, while work sent to a new thread waits on the
        // TestScheduler until triggered; this is what holds the upload's answer back.
        rx.plugins.RxJavaHooks.setOnIOScheduler(s -> rx.schedulers.Schedulers.immediate());
        rx.plugins.RxJavaHooks.setOnNewThreadScheduler(s -> later);
        try {
            ButterKnifeClicks.enable();
            Touch.tap(dialog.bt_submit);
            // The AsyncTask being FINISHED means the request has been sent and its answer is
            // queued on the held scheduler.
            TestBackend.idleUntil(() -> upload.get() != null && upload.get().getStatus() == android.os.AsyncTask.Status.FINISHED);
        } finally {
            // The hooks are reset in finally so later code sees the normal schedulers even if the
            // wait times out.
            rx.plugins.RxJavaHooks.reset();
        }
        return later;
    }

    /** Hands a held answer on from a thread of its own, as the upload's answers come. */
    static void answer(rx.schedulers.TestScheduler later) throws InterruptedException {
        // triggerActions runs on a fresh thread and join waits for it, so the answer arrives off
        // the main thread and has been handed on before the test continues.
        Thread thread = new Thread(later::triggerActions);
        thread.start();
        thread.join();
    }

    static RequestBody part(String text) {
        // Each plain-text field of the multipart request goes as a text/plain body.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * A pull to refresh builds a new adapter, and afterwards exactly one receiver may remain
     * registered for the feed's broadcast action.
     */
    @Test
    public void aRefreshKeepsOneReceiverRegistered() {
        NewsFeedFragment fragment = open();
        com.velvotro.timeline.adapter.NewsFeedAdaptorNew shown = fragment.newsFeedAdaptor;
        Touch.pullToRefresh(fragment.swipe);
        // Waits for the adapter to be replaced, which shows that the refresh has run.
        TestBackend.idleUntil(() -> fragment.newsFeedAdaptor != shown);
        assertEquals(1, receivers("com.sampleclient.utils"));
    }

    /**
     * Holds the upload's answer, leaves the app, then delivers the answer while the dashboard is
     * torn down; the feed fragment must be gone and the backend must still have stored the post.
     */
    @Test
    public void aPostAnsweredOnceRaviHasLeftTheAppIsDropped() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<DashBoardActivity> controller = com.velvotro.activity.DashBoardActivityTest.start();
        DashBoardActivity dashboard = controller.get();
        NewsFeedFragment fragment = open(dashboard);
        compose(fragment);
        fragment.uploadFeedDialogFragment.et_post.setText("Lost a blue umbrella near the gate");
        // the upload's answer is held back until he has gone home and left the app
        rx.schedulers.TestScheduler later = submitWithTheAnswerHeld(fragment.uploadFeedDialogFragment, () -> fragment.uploadFeed);
        // The first back returns home and the second asks to exit, which the confirm tap accepts.
        dashboard.onBackPressed();
        dashboard.onBackPressed();
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // the answer comes while the closing dashboard is destroyed
        answer(later);
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // isAdded is false once the torn-down dashboard has removed the feed fragment.
        assertFalse(fragment.isAdded());
        assertNotNull(Backend.get().store().find("feeds", "feed_msg", "Lost a blue umbrella near the gate"));
    }

    @Test
    public void deletesMyPost() {
        NewsFeedFragment fragment = open();
        // Entry 1 of the row's menu is delete, and the confirm dialog must remove post 2 from the
        // store.
        menu(fragment, "2", 1);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().find("feeds", "feed_id", "2") == null);
    }
}
