package com.velvotro.election;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.poll.PollFragmentTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's "Elections" entry: search, vote in an upcoming election, see a completed one's tied result.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectionFragmentTest {

    @Test
    public void votesInAnUpcomingElectionAndSeesACompletedOnesTie() {
        ElectionFragment fragment = DashboardMenu.open("Elections", new ElectionFragment());
        UpcomingElectionFragment upcoming = PollFragmentTest.tab(fragment, UpcomingElectionFragment.class);
        TestBackend.idleUntil(() -> upcoming.electionAdapter != null);
        upcoming.etSearch.setText("treasurer");
        assertEquals(View.VISIBLE, upcoming.linLayNoData.getVisibility());
        upcoming.etSearch.setText("secretary");

        ApplyElectionForm form = open(fragment, upcoming.ReVoting, "Secretary 2027");
        TestBackend.idleUntil(() -> form.rvElection.getChildCount() == 2);
        form.rvElection.getChildAt(1).performClick();
        form.lyt_option.findViewById(com.velvotro.R.id.btnVote).performClick();
        TestBackend.idleUntil(() -> !form.isAdded());
        assertEquals("2", Backend.get().store().where("election_votes", "election_id", "1").get(0).get("voting_option_id"));

        fragment.viewPager.setCurrentItem(1, false);
        CompletedElectionFragment completed = PollFragmentTest.tab(fragment, CompletedElectionFragment.class);
        ApplyElectionForm result = open(fragment, completed.ReVoting, "Treasurer 2026");
        TestBackend.idleUntil(() -> result.lyt_close.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.tv_result.getVisibility());
        assertEquals("2", result.total_votes.getText().toString());
    }

    private static ApplyElectionForm open(ElectionFragment fragment, RecyclerView list, String name) {
        TestBackend.idleUntil(() -> DashboardMenu.row(list, name) != null);
        DashboardMenu.row(list, name).performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        return (ApplyElectionForm) fragment.getChildFragmentManager().findFragmentByTag("ApplyElectionForm");
    }
}
