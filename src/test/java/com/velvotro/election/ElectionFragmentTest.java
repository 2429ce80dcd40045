/*
 * Opens the elections screen from the dashboard menu on a 400dp by 800dp screen with native
 * graphics. The test filters the upcoming list by search text, votes for the second option of one
 * election and checks the vote row in the backend store. It then switches to the completed tab,
 * opens a finished election and checks its vote total. Last, it checks that every result row's
 * name and share fit on one line. The private open helper waits for a named row, taps it and
 * returns the dialog the fragment hosts under the "ApplyElectionForm" tag.
 */
package com.velvotro.election;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.poll.PollFragmentTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dashboard's "Elections" entry: search, vote in an upcoming election, see a completed one's tied result.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectionFragmentTest {

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void votesInAnUpcomingElectionAndSeesACompletedOnesTie() {
        ElectionFragment fragment = DashboardMenu.open("Elections", new ElectionFragment());
        FromDashboard.skipTour((DashBoardActivity) fragment.requireActivity());
        UpcomingElectionFragment upcoming = PollFragmentTest.tab(fragment, UpcomingElectionFragment.class);
        // The adapter exists only after the list answer arrives; setting search text earlier would
        // have nothing to filter.
        TestBackend.idleUntil(() -> upcoming.electionAdapter != null);
        upcoming.etSearch.setText("treasurer");
        // A search with no match shows the no-data panel; the next search narrows the list to the
        // election opened below.
        assertEquals(View.VISIBLE, upcoming.linLayNoData.getVisibility());
        upcoming.etSearch.setText("secretary");

        ApplyElectionForm form = open(fragment, upcoming.ReVoting, "Secretary 2027");
        // Two bound child views mean both voting options are on screen; index 1, the second
        // option, is tapped.
        TestBackend.idleUntil(() -> form.rvElection.getChildCount() == 2);
        Touch.tap(form.rvElection.getChildAt(1));
        Touch.tap(form.lyt_option.findViewById(com.velvotro.R.id.btnVote));
        TestBackend.idleUntil(() -> !form.isAdded());
        // The first election_votes row for election id 1 must carry voting option id 2, the option
        // tapped above.
        assertEquals("2", Backend.get().store().where("election_votes", "election_id", "1").get(0).get("voting_option_id"));

        // Passing false switches pages without animation, so the completed tab's fragment can be
        // looked up right away.
        fragment.viewPager.setCurrentItem(1, false);
        CompletedElectionFragment completed = PollFragmentTest.tab(fragment, CompletedElectionFragment.class);
        ApplyElectionForm result = open(fragment, completed.ReVoting, "Treasurer 2026");
        TestBackend.idleUntil(() -> result.lyt_close.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, result.tv_result.getVisibility());
        assertEquals("2", result.total_votes.getText().toString());
        // a phone's dialog: each nominee's name and share on one line
        Touch.savePhoneDialog(result.requireDialog(), "election-result");
        // Each result row is checked; a name or share that wraps onto a second line fails the
        // test.
        for (int i = 0; i < result.ElectionResult.getChildCount(); i++) {
            assertEquals(1, ((TextView) result.ElectionResult.getChildAt(i).findViewById(com.velvotro.R.id.PollOption_tvName)).getLineCount());
            assertEquals(1, ((TextView) result.ElectionResult.getChildAt(i).findViewById(com.velvotro.R.id.PollOption_tvShare)).getLineCount());
        }
    }

    private static ApplyElectionForm open(ElectionFragment fragment, RecyclerView list, String name) {
        // The list fills asynchronously, so the looper is idled until DashboardMenu.shown finds
        // the named row.
        TestBackend.idleUntil(() -> DashboardMenu.shown(list, name) != null);
        Touch.tap(DashboardMenu.shown(list, name));
        // The tap only queues a fragment transaction; without executing it, findFragmentByTag
        // would return null.
        fragment.getChildFragmentManager().executePendingTransactions();
        return (ApplyElectionForm) fragment.getChildFragmentManager().findFragmentByTag("ApplyElectionForm");
    }
}
