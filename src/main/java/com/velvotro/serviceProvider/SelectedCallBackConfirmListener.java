/*
 * Confirms a call-back for every selected row: it collects each chosen provider's user id and
 * name, then requests the call.
 */
package com.velvotro.serviceProvider;

import com.velvotro.utils.FincasysDialog;

public final class SelectedCallBackConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final ServiceProviderDetailActivity activity;

    public SelectedCallBackConfirmListener(ServiceProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Each selected position indexes localServiceProviders, which may be the radius-filtered
        // list, so positions must match that list. Example: positions [0, 2] add two entries.
        for (int i = 0; i < activity.selectedPosition.size(); i++) {
            // An id that is already present keeps its first name, so repeated confirms never
            // overwrite or duplicate entries.
            if (!activity.selectedIds.containsKey(activity.localServiceProviders.get(activity.selectedPosition.get(i).intValue()).getServiceProviderUserId())) {
                activity.selectedIds.put(activity.localServiceProviders.get(activity.selectedPosition.get(i).intValue()).getServiceProviderUserId(), activity.localServiceProviders.get(activity.selectedPosition.get(i).intValue()).getServiceProviderName());
            }
        }
        // requestCall runs after the map is filled, so it sees every selected id.
        fincasysDialog.dismiss();
        activity.requestCall();
    }
}
