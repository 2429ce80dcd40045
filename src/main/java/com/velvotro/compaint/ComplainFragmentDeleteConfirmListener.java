/*
 * Confirm handler for deleting a complaint from the list. It closes the dialog, shows the
 * fragment's loader and sends deleteComplain. The request carries the society, user and language
 * ids from preferenceManager plus the item's complain id. The reply goes to
 * ComplainDeleteSubscriber, built from the same row listener so it can reach the fragment through
 * owner.subscriber.
 */
package com.velvotro.compaint;

import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

public final class ComplainFragmentDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final ComplainRowClickListener owner;
    public final RestCall call;
    public final ComplainResponse.Complain complainItem;

    @Override
    public final void onClick(FincasysDialog d) {
        d.dismiss();
        owner.subscriber.fragment.tools.showLoading();

        // Subscribed on Schedulers.io and observed on Schedulers.newThread, so
        // ComplainDeleteSubscriber's callbacks run on a new thread, not the main thread.
        call.deleteComplain("deleteComplain",
                owner.subscriber.fragment.preferenceManager.getSocietyId(),
                owner.subscriber.fragment.preferenceManager.getRegisteredUserId(),
                complainItem.getComplainId(),
                owner.subscriber.fragment.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ComplainDeleteSubscriber(owner));
    }

    public ComplainFragmentDeleteConfirmListener(ComplainRowClickListener parent, RestCall mApi, ComplainResponse.Complain complainItem) {
        this.owner = parent;
        this.call = mApi;
        this.complainItem = complainItem;
    }
}
