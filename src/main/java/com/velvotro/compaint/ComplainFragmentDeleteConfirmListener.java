package com.velvotro.compaint;

import com.velvotro.network.RestCall;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.FincasysDialog;

import rx.schedulers.Schedulers;

/**
 * Confirmed delete. It dismisses the dialog, shows the loader and sends deleteComplain with the
 * society, user, complaint and language ids.
 */
public final class ComplainFragmentDeleteConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final ComplainFragment$3$1 owner;
    public final RestCall call;
    public final ComplainResponse.Complain complain;

    @Override
    public final void onClick(FincasysDialog d) {
        ComplainFragment$3$1 parent = this.owner;
        RestCall mApi = this.call;
        ComplainResponse.Complain complainItem = this.complain;

        d.dismiss();
        parent.this$1.this$0.tools.showLoading();

        mApi.deleteComplain("deleteComplain",
                parent.this$1.this$0.preferenceManager.getSocietyId(),
                parent.this$1.this$0.preferenceManager.getRegisteredUserId(),
                complainItem.getComplainId(),
                parent.this$1.this$0.preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new ComplainFragment$3$1$1(parent));
    }

    public ComplainFragmentDeleteConfirmListener(ComplainFragment$3$1 parent, RestCall mApi, ComplainResponse.Complain complainItem) {
        this.owner = parent;
        this.call = mApi;
        this.complain = complainItem;
    }
}
