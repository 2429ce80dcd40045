package com.velvotro.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A poll opened from its list: vote on an open one, see the count of a closed one.
 */
@RunWith(RobolectricTestRunner.class)
public class PollingDetailsTest {
    private AppCompatActivity activity;

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private PollingDetails open(String votingId, String question, boolean completed) {
        PollingDetails details = PollingDetails.newInstance(votingId, question, completed);
        details.show(activity.getSupportFragmentManager(), "PollingDetails");
        activity.getSupportFragmentManager().executePendingTransactions();
        return details;
    }

    @Test
    public void votesOnAnOpenPollAndSeesTheShares() {
        PollingDetails details = open("1", "Paint the gate green?", false);
        TestBackend.idleUntil(() -> details.recy_option.getChildCount() == 2);
        details.BtnVote.performClick();
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("poll closed or no such option", ShadowToast.getTextOfLatestToast());

        details.recy_option.getChildAt(0).performClick();
        details.BtnVote.performClick();
        TestBackend.idleUntil(() -> details.lyt_thanku.getVisibility() == View.VISIBLE);
        assertEquals("100%", ((TextView) details.recy_option.getChildAt(0).findViewById(R.id.PollOption_tvShare)).getText().toString());
        assertEquals(1, Backend.get().store().where("voting_answers", "voting_id", "1").size());
    }

    @Test
    public void showsTheCountOfAClosedPoll() {
        PollingDetails details = open("2", "New lift for B wing?", true);
        TestBackend.idleUntil(() -> details.votingDetails.getVisibility() == View.VISIBLE);
        assertEquals("2", details.total_votes.getText().toString());
        assertTrue(details.ElectionResult.getAdapter() instanceof PollingResultAdapter);
        assertEquals(2, details.ElectionResult.getAdapter().getItemCount());
    }
}
