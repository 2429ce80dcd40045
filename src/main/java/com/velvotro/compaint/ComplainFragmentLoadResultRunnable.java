package com.velvotro.compaint;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;

/**
 * Applies a complaint list response. Block state and the add button are set for every status,
 * before the status check.
 */
public final class ComplainFragmentLoadResultRunnable implements Runnable {
    public final ComplainFragment$3 owner;
    public final ComplainResponse response;
    public final RestCall call;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainFragment$3 parent = this.owner;
        ComplainResponse res = this.response;
        RestCall mApi = this.call;

        new Gson().toJson(res);
        parent.this$0.isBlocked = res.isBlockStatus();
        parent.this$0.blockMsg = res.getBlockMessage();

        parent.this$0.complainFragFabAdd.show();

        if (res.getStatus().equalsIgnoreCase("200")) {
            parent.this$0.complainFragRe_Complains.setVisibility(View.VISIBLE);
            parent.this$0.complainFragRelativeSearchCart.setVisibility(View.VISIBLE);
            parent.this$0.complainFragLin_ps_load.setVisibility(8);
            parent.this$0.complainFragLinLayNoData.setVisibility(8);

            parent.this$0.complainFragRe_Complains.setHasFixedSize(true);
            parent.this$0.complainFragRe_Complains.setLayoutManager(new LinearLayoutManager(parent.this$0.getContext(), LinearLayoutManager.VERTICAL, false));

            // Reuses the adapter when one exists, and creates one only for non-empty data. An
            // empty successful list clears an existing adapter's data and shows the no-data view.
            if (parent.this$0.complainAdapter != null && res.getComplain() != null) {
                parent.this$0.complainAdapter.upDateData(res);
            } else if (res.getComplain() != null && res.getComplain().size() > 0) {
                parent.this$0.complainAdapter = new ComplainAdapter(parent.this$0.getActivity(), res);
                parent.this$0.complainFragRe_Complains.setAdapter(parent.this$0.complainAdapter);
            }
            if (res.getComplain() == null || res.getComplain().size() == 0) {
                parent.this$0.complainFragRe_Complains.setVisibility(8);
                parent.this$0.complainFragLinLayNoData.setVisibility(View.VISIBLE);
                parent.this$0.complainFragTv_no_data.setText(parent.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
            }
            // No adapter exists yet when the first successful response has no complaints
            if (parent.this$0.complainAdapter != null) {
                // Reattached on every success, replacing the previous listener with one bound to
                // this mApi.
                parent.this$0.complainAdapter.setOnClickListener(new ComplainFragment$3$1(parent, mApi));
            }

            // Every successful load clears the search text and hides its close icon.
            parent.this$0.etSearch.getText().clear();
            parent.this$0.imgClose.setVisibility(8);
        } else {
            parent.this$0.complainFragRe_Complains.setVisibility(8);
            parent.this$0.complainFragRelativeSearchCart.setVisibility(8);
            parent.this$0.complainFragLin_ps_load.setVisibility(8);
            parent.this$0.complainFragLinLayNoData.setVisibility(View.VISIBLE);
            parent.this$0.complainFragTv_no_data.setText(parent.this$0.preferenceManager.getJSONKeyStringObject("no_data"));
        }
    }

    public ComplainFragmentLoadResultRunnable(ComplainFragment$3 parent, ComplainResponse res, RestCall mApi) {
        this.owner = parent;
        this.response = res;
        this.call = mApi;
    }
}
