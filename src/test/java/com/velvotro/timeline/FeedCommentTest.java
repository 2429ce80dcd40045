/*
 * Drives a post's comment sheet and like list through the news feed by touch, under Robolectric on
 * a 400 by 800 dp screen with native graphics. Each test opens the feed with
 * NewsFeedFragmentTest.open and taps a row's comment or like-total view. It then finds the sheet
 * among the feed fragment's child fragments and waits on the sheet's list or progress bar. Results
 * are read back from the stub backend's store, the shown rows and the toast count, so waits go
 * through TestBackend.idleUntil, which keeps the looper running until a condition holds. The
 * private sheet helper at the end does the tap-and-find step that most tests share.
 */
package com.velvotro.timeline;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;


/** A post's comments on a phone's screen, by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedCommentTest {

    /**
     * Posts a comment on post 1, waits until the server's copy replaces the local one at the top
     * of the list, then deletes it through the confirm dialog. The store's comment count for the
     * post must rise by one and then fall back to where it started.
     */
    @Test
    public void commentsRepliesAndDeletes() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        Touch.tap(NewsFeedFragmentTest.rowOf(fragment, "1").findViewById(R.id.lin_comment_post));
        // The sheet is added to the feed fragment's child manager, not the activity's, so it is
        // looked for there until it appears.
        TestBackend.idleUntil(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedCommentSheetFragment));
        FeedCommentSheetFragment sheet = (FeedCommentSheetFragment) fragment.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FeedCommentSheetFragment).findFirst().get();
        // If the sheet's first answer was dropped because it came before the sheet showed,
        // idleUntilLoaded asks getComments again.
        NewsFeedFragmentTest.idleUntilLoaded(() -> sheet.recy_comment.getChildCount() > 0, sheet::getComments);
        // The count is taken before posting, so the later waits compare against it rather than
        // against a fixed number of seeded comments.
        int comments = Backend.get().store().where("feed_comments", "feed_id", "1").size();
        Touch.tap(sheet.et_comment);
        sheet.et_comment.setText("Thanks for telling us");
        Touch.save(sheet.getDialog().getWindow().getDecorView(), "feed-comments");
        ButterKnifeClicks.enable();
        Touch.tap(sheet.btnAdd);
        // Waits on the store rather than the list, because the list first shows a local copy
        // before the server has answered.
        TestBackend.idleUntil(() -> Backend.get().store().where("feed_comments", "feed_id", "1").size() == comments + 1);
        // the sheet shows the comment at once ("just now", no id to delete it by), then the one the server stored
        Object stored = Backend.get().store().find("feed_comments", "msg", "Thanks for telling us").get("modify_date");
        // Matching the stored modify_date against the top row's date tells the server's row apart
        // from the local "just now" row; tapping delete any earlier would hit the row that has no
        // id to delete by.
        TestBackend.idleUntil(() -> sheet.recy_comment.getChildCount() > 0 && stored.equals(NewsFeedFragmentTest.text(sheet.recy_comment.getChildAt(0), R.id.tv_date)));
        View mine = sheet.recy_comment.getChildAt(0);
        assertEquals("Thanks for telling us", NewsFeedFragmentTest.text(mine, R.id.tv_msg));
        // Delete asks for confirmation first, and the latest shadow dialog is that confirm dialog.
        Touch.tap(mine.findViewById(R.id.iv_delete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().where("feed_comments", "feed_id", "1").size() == comments);
    }

    /**
     * A comment sent while commentFeed fails must leave the adapter's item count unchanged, so any
     * row shown at once has to be taken out again after the failure.
     */
    @Test
    public void aCommentThatFailsToPostIsNotLeftInTheList() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        FeedCommentSheetFragment sheet = sheet(fragment, "1");
        NewsFeedFragmentTest.idleUntilLoaded(() -> sheet.recy_comment.getChildCount() > 0, sheet::getComments);
        // Uses the adapter's item count, not the child count, so rows scrolled off screen are
        // counted too.
        int shown = sheet.recy_comment.getAdapter().getItemCount();
        // Baseline for the toast count; only a toast that comes after the tap ends the wait below.
        int toasts = ShadowToast.shownToastCount();
        sheet.et_comment.setText("Thanks for telling us");
        // failing runs the block with commentFeed made to fail, so the tap and the wait for the
        // error toast both sit inside it.
        TestBackend.failing("commentFeed", () -> {
            ButterKnifeClicks.enable();
            Touch.tap(sheet.btnAdd);
            // "no internet connection"
            TestBackend.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        });
        assertEquals(shown, sheet.recy_comment.getAdapter().getItemCount());
    }

    /**
     * Tapping the like total of post 1 opens LikeListFragment in the feed's child manager, and its
     * first row must name the member the store lists as a liker.
     */
    @Test
    public void showsWhoLiked() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        Touch.tap(NewsFeedFragmentTest.rowOf(fragment, "1").findViewById(R.id.linLayTotal));
        TestBackend.idleUntil(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LikeListFragment));
        LikeListFragment likes = (LikeListFragment) fragment.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LikeListFragment).findFirst().get();
        TestBackend.idleUntil(() -> likes.recy_like.getChildCount() > 0);
        assertEquals("Ravi Shah", ((TextView) likes.recy_like.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * On post 2 the comment box must take focus once the window shrinks as it would under a soft
     * keyboard.
     */
    @Test
    public void theKeyboardOpensOnAPostWithNoComments() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        // the chats fetch the emoji sets, which the sheet offers from then on
        com.velvotro.chat.ChatTest.chatHome();
        TestBackend.idleUntil(() -> io.paperdb.Paper.book().read("emojiHelperList") != null);
        FeedCommentSheetFragment sheet = sheet(fragment, "2");
        // Waits for the progress bar to go rather than for rows, since a post with no comments
        // never gets a child in the list.
        NewsFeedFragmentTest.idleUntilLoaded(() -> sheet.ps_bar.getVisibility() == View.GONE, sheet::getComments);
        // the soft keyboard opens over the lower third of the sheet's window
        View window = sheet.getDialog().getWindow().getDecorView();
        Rect frame = new Rect();
        window.getWindowVisibleDisplayFrame(frame);
        // Integer math multiplies before it divides, so a frame 1200 px high sets the display to
        // 800 px; dividing 2 by 3 first would give 0.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(frame.height() * 2 / 3);
        // The layout request and the looper idle let the sheet see the smaller display before its
        // focus is checked.
        window.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.et_comment.hasFocus());
    }

    /**
     * recreate rebuilds the dashboard and its fragments, so the restored sheet is a new instance
     * that must be found again and must still load and post.
     */
    @Test
    public void aSheetRecreatedByARotationLoadsAndTakesComments() {
        ActivityController<DashBoardActivity> controller = DashBoardActivityTest.start();
        // The sheet returned here belongs to the activity about to be destroyed, so it is not
        // kept.
        sheet(NewsFeedFragmentTest.open(controller.get()), "1");
        // the framework recreates the open sheet
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Looks in the child manager of the fragment the new activity shows, where the framework
        // restored the sheet.
        FeedCommentSheetFragment sheet = (FeedCommentSheetFragment) FromDashboard.shown(controller.get()).getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FeedCommentSheetFragment).findFirst().get();
        NewsFeedFragmentTest.idleUntilLoaded(() -> sheet.recy_comment.getChildCount() > 0, sheet::getComments);
        assertEquals("Please store water on Saturday.", NewsFeedFragmentTest.text(sheet.recy_comment.getChildAt(0), R.id.tv_msg));
        sheet.et_comment.setText("Noted, after a turn");
        int toasts = ShadowToast.shownToastCount();
        ButterKnifeClicks.enable();
        Touch.tap(sheet.btnAdd);
        TestBackend.idleUntil(() -> Backend.get().store().find("feed_comments", "msg", "Noted, after a turn") != null);
        Object stored = Backend.get().store().find("feed_comments", "msg", "Noted, after a turn").get("modify_date");
        // The top row's date equal to the stored modify_date shows that the server's copy has
        // replaced the local one.
        TestBackend.idleUntil(() -> stored.equals(NewsFeedFragmentTest.text(sheet.recy_comment.getChildAt(0), R.id.tv_date)));
        // no "no internet connection" for a comment the server took
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * answeredAfter holds the emoji request's answer until the block returns. Closing the sheet
     * inside the block means the answer reaches a removed fragment, and the test fails if handling
     * that late answer throws.
     */
    @Test
    public void anEmojiAnswerAfterTheSheetClosedIsDropped() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        // the sheet asks for the emoji sets (none cached yet); their answer comes once it is closed
        TestBackend.answeredAfter(() -> {
            FeedCommentSheetFragment sheet = sheet(fragment, "1");
            ButterKnifeClicks.enable();
            // The back image closes the sheet; the idle lets the fragment removal finish before
            // isAdded is checked.
            Touch.tap(sheet.requireView().findViewById(R.id.imgBack));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(sheet.isAdded());
        });
    }

    /** Taps the comment button of the post and gives back the sheet it opens. */
    private static FeedCommentSheetFragment sheet(NewsFeedFragment fragment, String feedId) {
        Touch.tap(NewsFeedFragmentTest.rowOf(fragment, feedId).findViewById(R.id.lin_comment_post));
        TestBackend.idleUntil(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedCommentSheetFragment));
        // findFirst().get() would throw on an empty stream, but the wait above rules that out; if
        // several sheets were present, the first in the manager's order is returned.
        return (FeedCommentSheetFragment) fragment.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FeedCommentSheetFragment).findFirst().get();
    }
}
