/*
 * Tests the dashboard's poll screen: its Current and Completed tabs are child fragments behind a
 * view pager, and each lists polls whose rows open a PollingDetails dialog. The voting test picks
 * the first of two options and votes. It checks the thanks view and one stored answer, then moves
 * to the Completed tab and reads a closed poll's total of two votes. The failure test makes the
 * poll list request fail and checks that each tab stops its loading view once its message is set.
 * The open and tab helpers do all waiting and lookups, so tests never touch a fragment before it
 * is resumed or added.
 */
package com.velvotro.poll;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's "Polls" entry: vote in a current poll, see the count of a completed one.
 */
@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {

    @Test
    public void votesInACurrentPollAndSeesACompletedOnesCount() {
        PollFragment fragment = DashboardMenu.open("Polls", new PollFragment());
        CurrentPollFragment current = tab(fragment, CurrentPollFragment.class);
        PollingDetails details = open(fragment, current.ReVoting, "Paint the gate green?");
        TestBackend.idleUntil(() -> details.recy_option.getChildCount() == 2);
        details.recy_option.getChildAt(0).performClick();
        details.BtnVote.performClick();
        TestBackend.idleUntil(() -> details.lyt_thanku.getVisibility() == View.VISIBLE);
        // Exactly one answer row for poll 1 proves the vote was stored once.
        assertEquals(1, Backend.get().store().where("voting_answers", "voting_id", "1").size());
        // Closes the first dialog, so the next lookup by the "PollingDetails" tag finds the
        // completed poll's dialog.
        details.dismiss();

        // The second argument turns off smooth scrolling, so the page changes at once.
        fragment.viewPager.setCurrentItem(1, false);
        CompletedPollFragment completed = tab(fragment, CompletedPollFragment.class);
        PollingDetails closed = open(fragment, completed.ReVoting, "New lift for B wing?");
        // Waits for both the details view and a non-empty total, so the count is read after it is
        // filled in.
        TestBackend.idleUntil(() -> closed.votingDetails.getVisibility() == View.VISIBLE && closed.total_votes.getText().length() > 0);
        assertEquals("2", closed.total_votes.getText().toString());
    }

    @Test
    public void aFailedLoadStopsTheLoadingOnBothTabs() {
        TestBackend.start();
        // Only the "getVotingList" request fails inside this block; the assertions run while it
        // fails.
        TestBackend.failing("getVotingList", () -> {
            PollFragment fragment = DashboardMenu.open("Polls", new PollFragment());
            CurrentPollFragment current = tab(fragment, CurrentPollFragment.class);
            // A message in the tab's text view marks that the failed load was handled; only then
            // is the loading view checked.
            TestBackend.idleUntil(() -> current.textView.getText().length() > 0);
            assertEquals(View.GONE, current.lin_ps_load.getVisibility());
            fragment.viewPager.setCurrentItem(1, false);
            CompletedPollFragment completed = tab(fragment, CompletedPollFragment.class);
            TestBackend.idleUntil(() -> completed.textView.getText().length() > 0);
            assertEquals(View.GONE, completed.lin_ps_load.getVisibility());
        });
    }

    /**
     * Waits until a row with this question appears, clicks it, and runs pending fragment
     * transactions so the dialog is added before the lookup by tag.
     */
    private static PollingDetails open(PollFragment fragment, androidx.recyclerview.widget.RecyclerView list, String question) {
        TestBackend.idleUntil(() -> DashboardMenu.row(list, question) != null);
        DashboardMenu.row(list, question).performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        return (PollingDetails) fragment.getChildFragmentManager().findFragmentByTag("PollingDetails");
    }

    /**
     * Waits until a child fragment of exactly this class is resumed, then returns the first of
     * that class. The check uses getClass() ==, so subclasses never match.
     */
    public static <T extends Fragment> T tab(Fragment host, Class<T> type) {
        TestBackend.idleUntil(() -> host.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.getClass() == type && f.isResumed()));
        return type.cast(host.getChildFragmentManager().getFragments().stream().filter(f -> f.getClass() == type).findFirst().get());
    }
}
