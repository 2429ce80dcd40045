/*
 * Applies the complaint list reply to ComplainFragment. It records the block status and message
 * and shows the add button before checking the status, so these apply to failures too. On "200" it
 * shows the list and search bar, updates or creates the ComplainAdapter, and falls back to the
 * no-data view for an empty list. It also binds a ComplainRowClickListener that carries the
 * RestCall. Any other status hides the list and search bar and shows the no-data view.
 */
package com.velvotro.compaint;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;

public final class ComplainFragmentLoadResultRunnable implements Runnable {
    public final ComplainListSubscriber owner;
    public final ComplainResponse response;
    /**
     * Handed to each ComplainRowClickListener so that row actions use this same API client.
     */
    public final RestCall call;

    @Override
    public final void run() {
        new Gson().toJson(response);
        // Stored before the status check, so a failed reply still overwrites isBlocked and
        // blockMsg.
        owner.fragment.isBlocked = response.isBlockStatus();
        owner.fragment.blockMsg = response.getBlockMessage();

        owner.fragment.complainFragFabAdd.show();

        if (response.getStatus().equalsIgnoreCase("200")) {
            owner.fragment.complainFragRe_Complains.setVisibility(View.VISIBLE);
            owner.fragment.complainFragRelativeSearchCart.setVisibility(View.VISIBLE);
            owner.fragment.complainFragLin_ps_load.setVisibility(View.GONE);
            owner.fragment.complainFragLinLayNoData.setVisibility(View.GONE);

            owner.fragment.complainFragRe_Complains.setHasFixedSize(true);
            // A new vertical LinearLayoutManager is set on every successful load.
            owner.fragment.complainFragRe_Complains.setLayoutManager(new LinearLayoutManager(owner.fragment.getContext(), LinearLayoutManager.VERTICAL, false));

            // Reuses the adapter when one exists, and creates one only for non-empty data. An
            // empty successful list clears an existing adapter's data and shows the no-data view.
            if (owner.fragment.complainAdapter != null && response.getComplain() != null) {
                // A null complaint list with an existing adapter takes neither branch. The adapter
                // then keeps its previous rows while the check below hides the list.
                owner.fragment.complainAdapter.upDateData(response);
            } else if (response.getComplain() != null && response.getComplain().size() > 0) {
                owner.fragment.complainAdapter = new ComplainAdapter(owner.fragment.getActivity(), response);
                owner.fragment.complainFragRe_Complains.setAdapter(owner.fragment.complainAdapter);
            }
            if (response.getComplain() == null || response.getComplain().size() == 0) {
                owner.fragment.complainFragRe_Complains.setVisibility(View.GONE);
                owner.fragment.complainFragLinLayNoData.setVisibility(View.VISIBLE);
                owner.fragment.complainFragTv_no_data.setText(owner.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            }
            // No adapter exists yet when the first successful response has no complaints
            if (owner.fragment.complainAdapter != null) {
                // Reattached on every success, replacing the previous listener with one bound to
                // this call.
                owner.fragment.complainAdapter.setOnClickListener(new ComplainRowClickListener(owner, call));
            }

            // Clears the search box and hides its close icon after each successful load, so no
            // filter text remains over the new data.
            owner.fragment.etSearch.getText().clear();
            owner.fragment.imgClose.setVisibility(View.GONE);
        } else {
            // Failure also hides the search bar, unlike an empty successful list, which leaves it
            // visible.
            owner.fragment.complainFragRe_Complains.setVisibility(View.GONE);
            owner.fragment.complainFragRelativeSearchCart.setVisibility(View.GONE);
            owner.fragment.complainFragLin_ps_load.setVisibility(View.GONE);
            owner.fragment.complainFragLinLayNoData.setVisibility(View.VISIBLE);
            owner.fragment.complainFragTv_no_data.setText(owner.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        }
    }

    public ComplainFragmentLoadResultRunnable(ComplainListSubscriber parent, ComplainResponse res, RestCall mApi) {
        this.owner = parent;
        this.response = res;
        this.call = mApi;
    }
}
