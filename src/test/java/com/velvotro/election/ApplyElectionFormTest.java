package com.velvotro.election;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
 * An election opened from its list: apply while nominations are open, vote while voting is, see a tied result.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyElectionFormTest {
    private AppCompatActivity activity;

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private ApplyElectionForm open(String electionId, String status) {
        ApplyElectionForm form = ApplyElectionForm.newInstance(electionId, status);
        form.show(activity.getSupportFragmentManager(), "ApplyElectionForm");
        activity.getSupportFragmentManager().executePendingTransactions();
        return form;
    }

    @Test
    public void appliesThenSeesTheNominationUnderReview() {
        ApplyElectionForm form = open("3", "0");
        TestBackend.idleUntil(() -> form.lyt_open.getVisibility() == View.VISIBLE);
        form.lyt_open.findViewById(com.velvotro.R.id.btnApply).performClick();
        TestBackend.idleUntil(() -> !form.isAdded());
        assertEquals("Nomination submitted", ShadowToast.getTextOfLatestToast());

        ApplyElectionForm again = open("3", "0");
        TestBackend.idleUntil(() -> again.lyt_nom_text.getVisibility() == View.VISIBLE);
        assertEquals("Your nomination is under review", again.tv_no_status.getText().toString());
    }

    @Test
    public void votesForANominee() {
        ApplyElectionForm form = open("1", "1");
        TestBackend.idleUntil(() -> form.rvElection.getChildCount() == 2);
        form.rvElection.getChildAt(1).performClick();
        form.lyt_option.findViewById(com.velvotro.R.id.btnVote).performClick();
        TestBackend.idleUntil(() -> !form.isAdded());
        assertEquals("2", Backend.get().store().where("election_votes", "election_id", "1").get(0).get("voting_option_id"));
    }

    @Test
    public void showsATiedResult() {
        ApplyElectionForm form = open("2", "2");
        TestBackend.idleUntil(() -> form.lyt_close.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, form.tv_result.getVisibility());
        assertEquals("2", form.total_votes.getText().toString());
    }
}
