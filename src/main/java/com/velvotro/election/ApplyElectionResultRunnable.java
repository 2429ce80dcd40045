/*
 * Applies an election-result response to the owning screen. On a success status, run() shows the
 * results list, the close layout, the total-vote line and, for a tie, a localized tie message. On
 * any other status it only reacts when the owner's status field is "3", showing the waiting layout
 * and the localized election-closed text. The owner's status is only read here, never changed.
 */
package com.velvotro.election;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ElectionResultResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class ApplyElectionResultRunnable implements Runnable {
    public final ElectionResultSubscriber callback;
    public final ElectionResultResponse response;

    @Override
    public final void run() {
        ElectionResultSubscriber listener = callback;
        ElectionResultResponse result = response;
        Objects.requireNonNull(listener);
        new Gson().toJson(result);
        if (result.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            listener.owner.lyt_result_wait.setVisibility(View.GONE);
            listener.owner.loading.setVisibility(View.GONE);
            listener.owner.votingDetails.setVisibility(View.VISIBLE);
            listener.owner.lyt_close.setVisibility(View.VISIBLE);
            // A new ElectionResultAdapter wraps the whole response each time and replaces whatever
            // list was bound before.
            listener.owner.ElectionResult.setAdapter(new ElectionResultAdapter(listener.owner.getContext(), result));
            // The total is shown only when the text is non-null and non-empty. For example, "120"
            // is passed through Tools.capFirstLetter, while null or "" clears the text and hides
            // its label, so no empty total is left on screen.
            if (result.getTotalVoting() != null && result.getTotalVoting().length() > 0) {
                listener.owner.total_votes.setText(Tools.capFirstLetter(result.getTotalVoting()));
                listener.owner.tv_text_total.setVisibility(View.VISIBLE);
            } else {
                listener.owner.total_votes.setText("");
                listener.owner.tv_text_total.setVisibility(View.GONE);
            }
            // The tie view is hidden explicitly when there is no tie, so a message from an earlier
            // response does not stay visible.
            if (result.isElection_tie()) {
                listener.owner.tv_result.setText(listener.owner.preferenceManager.getJSONKeyStringObject("election_tie"));
                listener.owner.tv_result.setVisibility(View.VISIBLE);
            } else {
                listener.owner.tv_result.setVisibility(View.GONE);
            }
        } else {
            // For a failed response with any owner status other than "3", nothing on screen
            // changes, and the loader keeps whatever visibility it had.
            if (listener.owner.status.equalsIgnoreCase("3")) {
                listener.owner.lyt_result_wait.setVisibility(View.VISIBLE);
                listener.owner.lyt_nom_text.setVisibility(View.VISIBLE);
                listener.owner.tv_no_status.setText(listener.owner.preferenceManager.getJSONKeyStringObject("election_close"));
            }
        }
    }

    public ApplyElectionResultRunnable(ElectionResultSubscriber callback, ElectionResultResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
