/*
 * Applies a voting-options response to the owning screen: run() hides the loader and shows the
 * voting details, then picks one of three outcomes from the response status and its submitted
 * flag. Only a success stores the response on the owner as votingOptionResponse2, so that field
 * keeps the last successful response. Because run() touches Android views, it must run on the
 * thread that owns them.
 */
package com.velvotro.election;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.VotingOptionResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ApplyElectionOptionsRunnable implements Runnable {
    public final ElectionOptionsSubscriber callback;
    public final VotingOptionResponse response;

    @Override
    public final void run() {
        ElectionOptionsSubscriber listener = callback;
        VotingOptionResponse response = this.response;
        listener.owner.loading.setVisibility(View.GONE);
        listener.owner.votingDetails.setVisibility(View.VISIBLE);
        new Gson().toJson(response);

        // A null status from the server throws NullPointerException here, before any branch runs.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            listener.owner.votingOptionResponse2 = response;
            // When the submitted flag matches FAIL_CODE (case ignored), the options list is built
            // and shown; any other value shows the thank-you layout, and no options list is bound.
            if (response.getVotingSubmitted().equalsIgnoreCase(VariableBag.FAIL_CODE)) {
                // A fresh adapter and layout manager replace any earlier ones each time a
                // successful response arrives.
                listener.owner.electionAnsAdapter = new ElectionAnsAdapter(listener.owner.getContext(), response.getOption());
                listener.owner.rvElection.setHasFixedSize(true);
                listener.owner.rvElection.setLayoutManager(new LinearLayoutManager(listener.owner.getContext()));
                listener.owner.rvElection.setAdapter(listener.owner.electionAnsAdapter);
                listener.owner.lyt_option.setVisibility(View.VISIBLE);
                listener.owner.lyt_nom_text.setVisibility(View.GONE);
            } else {
                listener.owner.lyt_nom_text.setVisibility(View.GONE);
                listener.owner.lyt_thanku.setVisibility(View.VISIBLE);
            }
        } else {
            // The loader is already hidden at this point, so a non-success status only toasts the
            // server message and leaves the option and thank-you layouts unchanged.
            Tools.toast(listener.owner.getContext(), response.getMessage(), 1);

        }
    }

    public ApplyElectionOptionsRunnable(ElectionOptionsSubscriber callback, VotingOptionResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
