/*
 * Delivers the getVotingList result for CompletedPollFragment to the UI thread through
 * CompletedPollListResponseRunnable or CompletedPollListErrorRunnable, each given this subscriber
 * so it can reach the owner. A result is kept only while the fragment is visible. Otherwise it is
 * discarded and not replayed; the next resume or refresh fetches again.
 */
package com.velvotro.poll;

import com.velvotro.networkResponce.VotingListResponse;

import rx.Subscriber;

/**
 * The getVotingList answer for CompletedPollFragment, handed to the UI thread while the fragment shows.
 */
public class CompletedPollListSubscriber extends Subscriber<VotingListResponse> {
    public final CompletedPollFragment owner;

    public CompletedPollListSubscriber(CompletedPollFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // isVisible needs the fragment to be added, not hidden and attached to a window, which
        // also makes requireActivity safe to call.
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CompletedPollListErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(VotingListResponse votingListResponse) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CompletedPollListResponseRunnable(this, votingListResponse));
        }
    }
}
