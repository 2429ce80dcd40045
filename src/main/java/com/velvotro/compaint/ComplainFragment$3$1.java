package com.velvotro.compaint;

import android.content.Intent;

import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.FincasysDialog;

/**
 * A complaint row: open its details, or confirm and delete it.
 */
public final class ComplainFragment$3$1 implements ComplainAdapter.ComplainClickListener {
    public final ComplainFragment$3 this$1;
    private final RestCall call;

    public ComplainFragment$3$1(ComplainFragment$3 subscriber, RestCall call) {
        this$1 = subscriber;
        this.call = call;
    }

    @Override
    public void onClick(ComplainResponse.Complain complain) {
        this$1.this$0.startActivity(new Intent(this$1.this$0.getActivity(), ComplainDetailsActivity.class).putExtra("complain", complain));
    }

    @Override
    public void onDelete(ComplainResponse.Complain complain) {
        new FincasysDialog(this$1.this$0.requireActivity(), FincasysDialog.WARNING_TYPE)
                .setTitleText(this$1.this$0.preferenceManager.getJSONKeyStringObject("sure_to_delete"))
                .setCancelText(this$1.this$0.preferenceManager.getJSONKeyStringObject("cancel"))
                .setConfirmText(this$1.this$0.preferenceManager.getJSONKeyStringObject("delete"))
                .setCancelClickListener(ComplainFragmentDismissListener.INSTANCE)
                .setConfirmClickListener(new ComplainFragmentDeleteConfirmListener(this, call, complain))
                .show();
    }
}
