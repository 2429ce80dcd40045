/*
 * Receives the getVotingResult answer on a background thread. While PollingDetails is still
 * attached, it posts the answer or its error to the UI thread through runnables.
 */
package com.velvotro.poll;

import com.velvotro.networkResponce.ElectionResultResponse;

import rx.Subscriber;

/**
 * The getVotingResult answer for PollingDetails, handed to the UI thread while the dialog is attached.
 */
public class VotingResultSubscriber extends Subscriber<ElectionResultResponse> {
    public final PollingDetails owner;

    public VotingResultSubscriber(PollingDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // When the dialog is no longer attached the answer is dropped, since requireActivity would
        // throw.
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new VotingResultErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(ElectionResultResponse response) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new VotingResultResponseRunnable(this, response));
        }
    }
}
