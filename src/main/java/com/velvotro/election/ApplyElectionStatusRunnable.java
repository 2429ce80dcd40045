/*
 * Applies an election-status response to the owning screen, branching first on the response status
 * and then on the owner's status string. On success, status "1" keeps the loader visible and
 * passes control on to owner.getOptions(). Status "3" shows the localized closed text, and any
 * other owner status shows the server message. A non-success response instead reveals the voting
 * details and the open layout.
 */
package com.velvotro.election;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class ApplyElectionStatusRunnable implements Runnable {
    public final ElectionStatusSubscriber callback;
    public final CommonResponse response;

    @Override
    public final void run() {
        ElectionStatusSubscriber listener = callback;
        CommonResponse response = this.response;
        Objects.requireNonNull(listener);
        new Gson().toJson(response);
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            // A null owner status throws NullPointerException here; the comparison is
            // case-sensitive, unlike the equalsIgnoreCase check used for results.
            if (listener.owner.status.equals("1")) {
                listener.owner.loading.setVisibility(View.VISIBLE);
                listener.owner.lyt_result_wait.setVisibility(View.GONE);
                // The loader is left visible because getOptions() continues the flow; every other
                // branch hides it itself.
                listener.owner.getOptions();
            } else if (listener.owner.status.equals("3")) {
                listener.owner.loading.setVisibility(View.GONE);
                listener.owner.lyt_nom_text.setVisibility(View.VISIBLE);
                listener.owner.tv_no_status.setText(listener.owner.preferenceManager.getJSONKeyStringObject("election_close"));
            } else {
                listener.owner.loading.setVisibility(View.GONE);
                listener.owner.lyt_result_wait.setVisibility(View.GONE);
                listener.owner.lyt_nom_text.setVisibility(View.VISIBLE);
                listener.owner.tv_no_status.setText(response.getMessage());
            }
        } else {
            // The owner's status is not consulted when the response fails: only the loader is
            // hidden and the details and open layouts are shown.
            listener.owner.loading.setVisibility(View.GONE);
            listener.owner.votingDetails.setVisibility(View.VISIBLE);
            listener.owner.lyt_open.setVisibility(View.VISIBLE);
        }
    }

    public ApplyElectionStatusRunnable(ElectionStatusSubscriber callback, CommonResponse response) {
        this.callback = callback;
        this.response = response;
    }
}
