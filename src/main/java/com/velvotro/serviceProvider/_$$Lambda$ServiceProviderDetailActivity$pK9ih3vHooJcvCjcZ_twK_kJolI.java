package com.velvotro.serviceProvider;

import com.velvotro.utils.FincasysDialog;

/**
 * confirm handler of the selection dialog: records each selected provider, then dismisses and
 * calls requestCall
 */
public final class _$$Lambda$ServiceProviderDetailActivity$pK9ih3vHooJcvCjcZ_twK_kJolI implements FincasysDialog.FincasysDialogListener {
    public final ServiceProviderDetailActivity f$0;

    public _$$Lambda$ServiceProviderDetailActivity$pK9ih3vHooJcvCjcZ_twK_kJolI(ServiceProviderDetailActivity serviceProviderDetailActivity) {
        this.f$0 = serviceProviderDetailActivity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        ServiceProviderDetailActivity serviceProviderDetailActivity = this.f$0;
        // selectedPosition holds indices into localServiceProviders, so that list must not be
        // replaced or reordered after selection, or a stale index may throw
        for (int i = 0; i < serviceProviderDetailActivity.selectedPosition.size(); i++) {
            // keyed by provider user id; a provider already present keeps its first stored name
            if (!serviceProviderDetailActivity.selectedIds.containsKey(serviceProviderDetailActivity.localServiceProviders.get(serviceProviderDetailActivity.selectedPosition.get(i).intValue()).getServiceProviderUserId())) {
                serviceProviderDetailActivity.selectedIds.put(serviceProviderDetailActivity.localServiceProviders.get(serviceProviderDetailActivity.selectedPosition.get(i).intValue()).getServiceProviderUserId(), serviceProviderDetailActivity.localServiceProviders.get(serviceProviderDetailActivity.selectedPosition.get(i).intValue()).getServiceProviderName());
            }
        }
        fincasysDialog.dismiss();
        serviceProviderDetailActivity.requestCall();
    }
}
