/*
 * Delivers the getElectionOptions answer to its ApplyElectionForm. An error stops the loading
 * indicator and shows the no-connection toast. A response goes to ApplyElectionOptionsRunnable on
 * the UI thread. Both paths are skipped once the dialog is detached.
 */
package com.velvotro.election;

import com.velvotro.networkResponce.VotingOptionResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * An answer for ApplyElectionForm, handed to the UI thread while the dialog is attached.
 */
public class ElectionOptionsSubscriber extends Subscriber<VotingOptionResponse> {
    public final ApplyElectionForm owner;

    public ElectionOptionsSubscriber(ApplyElectionForm owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The attachment is checked first because requireActivity throws on a detached dialog. A
        // late answer is then dropped.
        if (owner.isAdded()) {
            owner.requireActivity().runOnUiThread(() -> {
                owner.tools.stopLoading();
                Tools.toast(owner.getActivity(), owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
            });
        }
    }

    @Override
    public void onNext(VotingOptionResponse response) {
        if (owner.isAdded()) {
            // The runnable gets this subscriber so it can reach owner's views and fields, such as
            // electionAnsAdapter.
            owner.requireActivity().runOnUiThread(new ApplyElectionOptionsRunnable(this, response));
        }
    }
}
