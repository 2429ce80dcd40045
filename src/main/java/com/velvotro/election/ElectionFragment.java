package com.velvotro.election;

import androidx.fragment.app.Fragment;

import com.velvotro.poll.PollFragment;

/**
 * The elections screen (dashboard menu "ElectionFragment"): the polls' two-tab screen with an upcoming and a
 * completed tab.
 */
public class ElectionFragment extends PollFragment {

    @Override
    protected Fragment tab(int position) {
        return position == 0 ? new UpcomingElectionFragment() : new CompletedElectionFragment();
    }

    @Override
    protected String tabKey(int position) {
        return position == 0 ? "upcoming" : "completed";
    }
}
