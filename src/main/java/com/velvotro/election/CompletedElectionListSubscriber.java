/*
 * Delivers the getElectionList answer to a CompletedElectionFragment. Errors go to
 * CompletedElectionErrorRunnable and responses go to CompletedElectionResponseRunnable, both run
 * on the UI thread. Neither runs unless the fragment is visible at the time the answer arrives.
 */
package com.velvotro.election;

import com.velvotro.networkResponce.ElectionResponse;

import rx.Subscriber;

/**
 * The getElectionList answer for CompletedElectionFragment, handed to the UI thread while the fragment shows.
 */
public class CompletedElectionListSubscriber extends Subscriber<ElectionResponse> {
    public final CompletedElectionFragment owner;

    public CompletedElectionListSubscriber(CompletedElectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // isVisible is stricter than isAdded: a fragment that is attached but hidden also drops
        // the answer, and requireActivity is never reached while the fragment is detached.
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CompletedElectionErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(ElectionResponse electionResponse) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new CompletedElectionResponseRunnable(this, electionResponse));
        }
    }
}
