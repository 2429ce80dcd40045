/*
 * Wraps each reply or error of getElectionList, together with this subscriber, in a runnable and
 * posts it to the fragment's activity; completion does nothing.
 */
package com.velvotro.election;

import com.velvotro.networkResponce.ElectionResponse;

import rx.Subscriber;

/**
 * The getElectionList answer for UpcomingElectionFragment, handed to the UI thread while the fragment shows.
 */
public class UpcomingElectionListSubscriber extends Subscriber<ElectionResponse> {
    public final UpcomingElectionFragment owner;

    public UpcomingElectionListSubscriber(UpcomingElectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // This checks isVisible, not isAdded, so a fragment that is attached but hidden also drops
        // the result, and requireActivity is never reached for a detached one.
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new UpcomingElectionErrorRunnable(this, e));
        }
    }

    @Override
    public void onNext(ElectionResponse electionResponse) {
        if (owner.isVisible()) {
            owner.requireActivity().runOnUiThread(new UpcomingElectionResponseRunnable(this, electionResponse));
        }
    }
}
