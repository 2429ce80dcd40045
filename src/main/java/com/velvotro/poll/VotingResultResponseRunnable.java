/*
 * Shows an election result. On a success status, run hides the loading view, reveals the close
 * layout and details, binds a PollingResultAdapter built from the whole response and writes the
 * capitalised vote total. Otherwise it only toasts the message, and the loading view stays
 * visible.
 */
package com.velvotro.poll;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ElectionResultResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class VotingResultResponseRunnable implements Runnable {
    public final VotingResultSubscriber outer;
    public final ElectionResultResponse response;

    @Override
    public final void run() {
        String json = (new Gson()).toJson(response);
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            outer.owner.loading.setVisibility(View.GONE);
            outer.owner.lyt_close.setVisibility(View.VISIBLE);
            outer.owner.votingDetails.setVisibility(View.VISIBLE);
            PollingResultAdapter adapter = new PollingResultAdapter(outer.owner.getActivity(), response);
            outer.owner.ElectionResult.setAdapter(adapter);
            outer.owner.total_votes.setText(Tools.capFirstLetter(response.getTotalVoting()));
            // The total label is shown only when the total is non-null and non-empty; for an empty
            // total it is hidden with GONE.
            if (response.getTotalVoting() != null && response.getTotalVoting().length() > 0) {
                outer.owner.tv_text_total.setVisibility(View.VISIBLE);
            } else {
                outer.owner.tv_text_total.setVisibility(View.GONE);
            }
        } else {
            Tools.toast(outer.owner.getActivity(), response.getMessage(),1);
        }

    }

    public VotingResultResponseRunnable(VotingResultSubscriber outer, ElectionResultResponse response) {
        super();
        this.outer = outer;
        this.response = response;
    }
}
