/*
 * Receives the getVotingOptions answer on a background thread and, only while the dialog is still
 * attached, posts the answer or its error to the UI thread. The toast flag given to
 * PollingDetails.getOptions travels with the answer.
 */
package com.velvotro.poll;

import com.velvotro.networkResponce.VotingOptionResponse;

import rx.Subscriber;

/**
 * The getVotingOptions answer for PollingDetails, handed to the UI thread while the dialog is attached.
 */
public class VotingOptionsSubscriber extends Subscriber<VotingOptionResponse> {
    public final PollingDetails owner;
    public final boolean showSubmittedToast;

    public VotingOptionsSubscriber(PollingDetails owner, boolean showSubmittedToast) {
        this.owner = owner;
        this.showSubmittedToast = showSubmittedToast;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // requireActivity throws once the dialog is detached, so a late answer is dropped rather
        // than crashing.
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new VotingOptionsErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(VotingOptionResponse response) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new VotingOptionsResponseRunnable(this, response, showSubmittedToast));
        }
    }
}
