package com.velvotro.timeline;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A post's comments on a phone's screen, by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedCommentTest {

    @Test
    public void commentsRepliesAndDeletes() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        Touch.tap(NewsFeedFragmentTest.rowOf(fragment, "1").findViewById(R.id.lin_comment_post));
        TestBackend.idleUntil(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FeedCommentSheetFragment));
        FeedCommentSheetFragment sheet = (FeedCommentSheetFragment) fragment.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof FeedCommentSheetFragment).findFirst().get();
        NewsFeedFragmentTest.idleUntilLoaded(() -> sheet.recy_comment.getChildCount() > 0, sheet::getComments);
        int comments = Backend.get().store().where("feed_comments", "feed_id", "1").size();
        Touch.tap(sheet.et_comment);
        sheet.et_comment.setText("Thanks for telling us");
        Touch.save(sheet.getDialog().getWindow().getDecorView(), "feed-comments");
        ButterKnifeClicks.enable();
        Touch.tap(sheet.btnAdd);
        TestBackend.idleUntil(() -> Backend.get().store().where("feed_comments", "feed_id", "1").size() == comments + 1);
        // the sheet shows the comment at once ("just now", no id to delete it by), then the one the server stored
        Object stored = Backend.get().store().find("feed_comments", "msg", "Thanks for telling us").get("modify_date");
        TestBackend.idleUntil(() -> sheet.recy_comment.getChildCount() > 0 && stored.equals(NewsFeedFragmentTest.text(sheet.recy_comment.getChildAt(0), R.id.tv_date)));
        View mine = sheet.recy_comment.getChildAt(0);
        assertEquals("Thanks for telling us", NewsFeedFragmentTest.text(mine, R.id.tv_msg));
        Touch.tap(mine.findViewById(R.id.iv_delete));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().where("feed_comments", "feed_id", "1").size() == comments);
    }

    @Test
    public void showsWhoLiked() {
        NewsFeedFragment fragment = NewsFeedFragmentTest.open();
        Touch.tap(NewsFeedFragmentTest.rowOf(fragment, "1").findViewById(R.id.linLayTotal));
        TestBackend.idleUntil(() -> fragment.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LikeListFragment));
        LikeListFragment likes = (LikeListFragment) fragment.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LikeListFragment).findFirst().get();
        TestBackend.idleUntil(() -> likes.recy_like.getChildCount() > 0);
        assertEquals("Ravi Shah", ((TextView) likes.recy_like.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }
}
