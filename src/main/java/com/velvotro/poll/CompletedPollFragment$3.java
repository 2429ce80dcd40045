package com.velvotro.poll;

import com.velvotro.networkResponce.VotingListResponse;

import rx.Subscriber;

/**
 * The getVotingList answer for CompletedPollFragment, handed to the UI thread while the fragment shows.
 */
public class CompletedPollFragment$3 extends Subscriber<VotingListResponse> {
    public final CompletedPollFragment owner;

    public CompletedPollFragment$3(CompletedPollFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CompletedPollFragment3ErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(VotingListResponse votingListResponse) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CompletedPollFragment3ResponseRunnable(this, votingListResponse));
        }
    }
}
