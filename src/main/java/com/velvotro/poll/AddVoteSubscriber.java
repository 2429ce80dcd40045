/*
 * Receives the addVote result for a PollingDetails dialog and posts it to the UI thread. A result
 * goes to AddVoteResponseRunnable and an error to AddVoteErrorRunnable, each given this subscriber
 * and the payload. A result arriving after the dialog is detached is dropped, because
 * requireActivity would throw at that point.
 */
package com.velvotro.poll;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The addVote answer for PollingDetails, handed to the UI thread while the dialog is attached.
 */
public class AddVoteSubscriber extends Subscriber<CommonResponse> {
    public final PollingDetails owner;

    public AddVoteSubscriber(PollingDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new AddVoteErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(CommonResponse response) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new AddVoteResponseRunnable(this, response));
        }
    }
}
