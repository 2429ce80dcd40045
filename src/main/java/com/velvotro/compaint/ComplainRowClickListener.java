/*
 * Handles actions on one complaint row and reaches the fragment and its preference manager through
 * the list subscriber it was built with. A tap opens ComplainDetailsActivity. Delete only opens a
 * warning dialog. Its confirm gets a ComplainFragmentDeleteConfirmListener built from this
 * listener, the RestCall and the complaint, and its cancel uses the shared dismiss listener.
 */
package com.velvotro.compaint;

import android.content.Intent;

import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.FincasysDialog;

/**
 * A complaint row: open its details, or confirm and delete it.
 */
public final class ComplainRowClickListener implements ComplainAdapter.ComplainClickListener {
    public final ComplainListSubscriber subscriber;
    private final RestCall call;

    public ComplainRowClickListener(ComplainListSubscriber subscriber, RestCall call) {
        this.subscriber = subscriber;
        this.call = call;
    }

    @Override
    public void onClick(ComplainResponse.Complain complain) {
        // Passing the complaint object as the "complain" extra needs ComplainResponse.Complain to
        // be Serializable or Parcelable.
        subscriber.fragment.startActivity(new Intent(subscriber.fragment.getActivity(), ComplainDetailsActivity.class).putExtra("complain", complain));
    }

    @Override
    public void onDelete(ComplainResponse.Complain complain) {
        // Title and button labels come from the preference manager's language keys.
        new FincasysDialog(subscriber.fragment.requireActivity(), FincasysDialog.WARNING_TYPE)
                .setTitleText(subscriber.fragment.preferenceManager.getJSONKeyStringObject("sure_to_delete"))
                .setCancelText(subscriber.fragment.preferenceManager.getJSONKeyStringObject("cancel"))
                .setConfirmText(subscriber.fragment.preferenceManager.getJSONKeyStringObject("delete"))
                .setCancelClickListener(ComplainFragmentDismissListener.INSTANCE)
                .setConfirmClickListener(new ComplainFragmentDeleteConfirmListener(this, call, complain))
                .show();
    }
}
