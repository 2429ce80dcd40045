/*
 * Forwards each election-result reply or error of its stream to the activity's UI thread. onNext
 * and onError wrap their argument, together with this subscriber, in a runnable and post it there;
 * onCompleted adds nothing.
 */
package com.velvotro.election;

import com.velvotro.networkResponce.ElectionResultResponse;

import rx.Subscriber;

/**
 * An answer for ApplyElectionForm, handed to the UI thread while the dialog is attached.
 */
public class ElectionResultSubscriber extends Subscriber<ElectionResultResponse> {
    public final ApplyElectionForm owner;

    public ElectionResultSubscriber(ApplyElectionForm owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Once the dialog is detached, requireActivity would throw, so a late reply is dropped
        // instead.
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new ApplyElectionErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(ElectionResultResponse response) {
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(new ApplyElectionResultRunnable(this, response));
        }
    }
}
