package com.velvotro.election;

import com.velvotro.networkResponce.ElectionResponse;

import rx.Subscriber;

/**
 * The held elections: the upcoming-election screen fed by the completed list.
 */
public class CompletedElectionFragment extends UpcomingElectionFragment {
    @Override
    Subscriber<ElectionResponse> electionSubscriber() {
        return new CompletedElectionListSubscriber(this);
    }
}
