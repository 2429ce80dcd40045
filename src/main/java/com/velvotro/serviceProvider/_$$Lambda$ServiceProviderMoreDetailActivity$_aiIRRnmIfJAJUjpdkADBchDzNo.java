package com.velvotro.serviceProvider;

import com.velvotro.utils.FincasysDialog;

/**
 * confirm handler: dismisses the dialog first, then calls requestCall; no selection is recorded
 * here, unlike the list screen's handler
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$_aiIRRnmIfJAJUjpdkADBchDzNo implements FincasysDialog.FincasysDialogListener {
    public final ServiceProviderMoreDetailActivity f$0;

    public _$$Lambda$ServiceProviderMoreDetailActivity$_aiIRRnmIfJAJUjpdkADBchDzNo(ServiceProviderMoreDetailActivity serviceProviderMoreDetailActivity) {
        this.f$0 = serviceProviderMoreDetailActivity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        ServiceProviderMoreDetailActivity serviceProviderMoreDetailActivity = this.f$0;
        fincasysDialog.dismiss();
        serviceProviderMoreDetailActivity.requestCall();
    }
}
