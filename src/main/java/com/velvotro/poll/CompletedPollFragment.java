package com.velvotro.poll;

import com.velvotro.networkResponce.VotingListResponse;

import rx.Subscriber;

/**
 * The closed polls with their results: the current-poll screen fed by the completed list.
 */
public class CompletedPollFragment extends CurrentPollFragment {
    @Override
    Subscriber<VotingListResponse> subscriber() {
        return new CompletedPollListSubscriber(this);
    }
}
