/*
 * Confirm button of the state picker dialog. With a pending state, it commits TempstateId and
 * TempstateName, shows the name, clears the city choice, and asks for that state's city list with
 * the language id. If Tools.vpn reports a VPN, it shows a retry alert instead of the request. City
 * results reach AddMoreFilterActivity.CitySubscriber on the main thread after the request runs on
 * the io scheduler.
 */
package com.velvotro.addMoreSociety;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.utils.Tools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class StateSelectClickListener implements View.OnClickListener {
    public final AddMoreFilterActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AddMoreFilterActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // A TempstateId of "-1" marks no pending state; then only a toast is shown and the dialog
        // stays open.
        if (!activity.TempstateId.equals("-1")) {
            dialog.dismiss();
            activity.stateId = activity.TempstateId;
            activity.stateName = activity.TempstateName;
            activity.filterActivityTvState.setText("" + activity.stateName);
            // Only the city is cleared here, because the country choice is unchanged.
            activity.ClearCity();
            Tools.hideSoftKeyboard(activity);
            // The VPN check follows the commit, so the new state stays set even when the alert is
            // shown.
            if (Tools.vpn(activity)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("" + activity.preferenceManagerOrginal.getJSONKeyStringObject("vpn_connection"));
                builder.setPositiveButton("" + activity.preferenceManagerOrginal.getJSONKeyStringObject("retry"), new ReloadFilterListener(activity));
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.show();
                return;
            }
            // The loading indicator is shown before subscribing, and this class never hides it.
            activity.tools.showLoading();
            activity.call.getCity("getCity", activity.stateId, activity.preferenceManagerOrginal.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddMoreFilterActivity.CitySubscriber(activity));
            return;
        }
        Tools.toast(activity, "" + activity.preferenceManagerOrginal.getJSONKeyStringObject("please_select_state"), 1);
    }

    public StateSelectClickListener(AddMoreFilterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
