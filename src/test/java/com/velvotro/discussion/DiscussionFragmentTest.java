/*
 * Exercises the discussion list and its comment dialog: browsing, searching, opening a discussion,
 * adding comments and muting all discussions, with results checked both in the views and in the
 * stub backend's store. The later tests cover the comment dialog across lifecycle changes: an
 * answer arriving while the details screen is stopped, a comment written after the screen is
 * recreated, and an emoji-set answer arriving after the dialog is closed. addComment opens the
 * dialog tagged "commentDialog" and waits for its text field. openFirstDiscussion opens the first
 * listed discussion and returns its controller so tests can drive its lifecycle.
 */
package com.velvotro.discussion;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class DiscussionFragmentTest {

    @Test
    public void browsesOpensAndComments() {
        DiscussionFragment fragment = FromDashboard.menu(FromDashboard.open(), "Discussions");
        // Rows must be laid out before searching, so the filtered check below is made against a
        // loaded list.
        TestBackend.idleUntil(() -> fragment.recyDiscussion.getChildCount() > 0);
        fragment.etSearch.setText("parking");
        // The search is done once exactly one row is shown and its title reads "Parking for
        // guests"; that row is the one opened next.
        TestBackend.idleUntil(() -> fragment.recyDiscussion.getChildCount() == 1 && "Parking for guests".equals(
                ((TextView) fragment.recyDiscussion.getChildAt(0).findViewById(R.id.tv_dis_title)).getText().toString()));
        View row = fragment.recyDiscussion.getChildAt(0);
        row.performClick();
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        DiscussionDetailsActivity details = Robolectric.buildActivity(DiscussionDetailsActivity.class, open).setup().get();
        TestBackend.idleUntil(() -> details.recy_comment.getChildCount() > 0);
        // Comment count before adding, used as the baseline for the count after the new comment is
        // reloaded.
        int comments = details.recy_comment.getAdapter().getItemCount();
        AddCommentFragment add = addComment(details);
        add.et_comment.setText("Agree, with a pass");
        BoundClick.click(add.bt_submit);
        // Two waits: first for the comment to be stored, then for the list to reload with one more
        // item; the counter text must then start with the new count and a space, so for example 4
        // comments become "5 ".
        TestBackend.idleUntil(() -> Backend.get().store().find("discussion_comments", "comment_messaage", "Agree, with a pass") != null);
        TestBackend.idleUntil(() -> details.recy_comment.getAdapter().getItemCount() == comments + 1);
        // the count follows the reloaded comments
        assertTrue(details.tv_comment_count.getText().toString().startsWith((comments + 1) + " "));
        // mute all
        fragment.imgMuteAll.performClick();
        // Muting all is stored in discussion_mutes under the key "all:1".
        TestBackend.idleUntil(() -> Backend.get().store().find("discussion_mutes", "key", "all:1") != null);
        // search
        fragment.etSearch.setText("zzz");
        // Checked right after setText with no idling, so the filter has to update the no-data view
        // at once.
        assertEquals(View.VISIBLE, fragment.rel_nodata.getVisibility());
    }

    @Test
    public void aCommentAnsweredWhileInTheBackgroundStillClosesItsDialog() {
        ActivityController<DiscussionDetailsActivity> controller = openFirstDiscussion();
        DiscussionDetailsActivity details = controller.get();
        int comments = details.recy_comment.getAdapter().getItemCount();
        AddCommentFragment add = addComment(details);
        add.et_comment.setText("Agree, with a pass");
        // the answer comes once the member has left the app
        Backend.get().holding(() -> {
            BoundClick.click(add.bt_submit);
            controller.pause().stop();
        });
        TestBackend.idleUntil(() -> details.recy_comment.getAdapter().getItemCount() == comments + 1);
        // Back in the foreground, the main looper is idled before the check, so the dialog must be
        // gone after the screen resumes even though its answer came while it was stopped.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(details.getSupportFragmentManager().findFragmentByTag("commentDialog"));
    }

    @Test
    public void aCommentWrittenAfterARotationGoesToItsDiscussion() {
        ActivityController<DiscussionDetailsActivity> controller = openFirstDiscussion();
        int comments = controller.get().recy_comment.getAdapter().getItemCount();
        BoundClick.click(controller.get().findViewById(R.id.relativeAddDiscussion));
        TestBackend.idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("commentDialog") != null);
        // recreate destroys and rebuilds the activity as a rotation would, while the dialog is
        // open.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // controller.get() now returns the new activity; the dialog is looked up again from its
        // fragment manager under the same tag, since the earlier references belong to the
        // destroyed instance.
        DiscussionDetailsActivity details = controller.get();
        AddCommentFragment add = (AddCommentFragment) details.getSupportFragmentManager().findFragmentByTag("commentDialog");
        // The restored dialog's field is waited on before use, as its view is built again after
        // the recreate.
        TestBackend.idleUntil(() -> add.et_comment != null);
        add.et_comment.setText("Agree, after a turn");
        BoundClick.click(add.bt_submit);
        TestBackend.idleUntil(() -> Backend.get().store().find("discussion_comments", "comment_messaage", "Agree, after a turn") != null);
        // The count is read from the new activity, so the comment must reach the discussion shown
        // after the recreate.
        TestBackend.idleUntil(() -> details.recy_comment.getAdapter().getItemCount() == comments + 1);
    }

    @Test
    public void anEmojiAnswerAfterTheCommentDialogClosedIsDropped() {
        DiscussionDetailsActivity details = openFirstDiscussion().get();
        // the dialog asks for the emoji sets (none cached yet); their answer comes once it is closed
        TestBackend.answeredAfter(() -> {
            BoundClick.click(details.findViewById(R.id.relativeAddDiscussion));
            // Idles so the dialog is shown and has its view before the back button is looked up in
            // it.
            shadowOf(Looper.getMainLooper()).idle();
            AddCommentFragment add = (AddCommentFragment) details.getSupportFragmentManager().findFragmentByTag("commentDialog");
            BoundClick.click(add.requireView().findViewById(R.id.imgBack));
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog must already be removed inside the block, before the emoji-set answer is
            // delivered.
            assertFalse(add.isAdded());
        });
    }

    /** The comment dialog that "add a comment" opens on the discussion. */
    private static AddCommentFragment addComment(DiscussionDetailsActivity details) {
        // Waits on both the dialog and its et_comment, since the fragment can be found before its
        // view is created.
        BoundClick.click(details.findViewById(R.id.relativeAddDiscussion));
        TestBackend.idleUntil(() -> details.getSupportFragmentManager().findFragmentByTag("commentDialog") != null);
        AddCommentFragment add = (AddCommentFragment) details.getSupportFragmentManager().findFragmentByTag("commentDialog");
        TestBackend.idleUntil(() -> add.et_comment != null);
        return add;
    }

    private static ActivityController<DiscussionDetailsActivity> openFirstDiscussion() {
        DiscussionFragment fragment = FromDashboard.menu(FromDashboard.open(), "Discussions");
        TestBackend.idleUntil(() -> fragment.recyDiscussion.getChildCount() > 0);
        fragment.recyDiscussion.getChildAt(0).performClick();
        // setup runs the activity up to resumed; the controller is returned rather than the
        // activity so callers can pause, stop, restart or recreate it.
        ActivityController<DiscussionDetailsActivity> controller = Robolectric.buildActivity(DiscussionDetailsActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> controller.get().recy_comment.getChildCount() > 0);
        return controller;
    }
}
