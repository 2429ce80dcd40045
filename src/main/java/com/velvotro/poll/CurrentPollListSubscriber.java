/*
 * Carries the getVotingList result for CurrentPollFragment. initCode observes on a new thread, so
 * this subscriber posts to the activity's UI thread through CurrentPollListResponseRunnable or
 * CurrentPollListErrorRunnable. It does so only while the fragment is visible; otherwise the
 * result is dropped and the next resume or refresh requests it again.
 */
package com.velvotro.poll;

import com.velvotro.networkResponce.VotingListResponse;

import rx.Subscriber;

/**
 * The getVotingList answer for CurrentPollFragment, handed to the UI thread while the fragment shows.
 */
public class CurrentPollListSubscriber extends Subscriber<VotingListResponse> {
    public final CurrentPollFragment owner;

    public CurrentPollListSubscriber(CurrentPollFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CurrentPollListErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(VotingListResponse votingListResponse) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CurrentPollListResponseRunnable(this, votingListResponse));
        }
    }
}
