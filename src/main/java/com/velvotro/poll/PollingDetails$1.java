package com.velvotro.poll;

import com.velvotro.networkResponce.VotingOptionResponse;

import rx.Subscriber;

/**
 * The getVotingOptions answer for PollingDetails, handed to the UI thread while the dialog is attached.
 */
public class PollingDetails$1 extends Subscriber<VotingOptionResponse> {
    public final PollingDetails owner;
    public final boolean showSubmittedToast;

    public PollingDetails$1(PollingDetails owner, boolean showSubmittedToast) {
        this.owner = owner;
        this.showSubmittedToast = showSubmittedToast;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new PollingDetails1ErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(VotingOptionResponse response) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new PollingDetails1ResponseRunnable(this, response, showSubmittedToast));
        }
    }
}
