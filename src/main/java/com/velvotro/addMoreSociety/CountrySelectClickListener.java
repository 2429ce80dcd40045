/*
 * Confirm button of the country picker dialog. Once a country is pending, it commits it, clears
 * the dependent state and city choices, and requests the state list with the language id. If
 * Tools.vpn reports a VPN, an alert offers a retry through ReloadFilterListener instead of making
 * the request. The state request runs on the io scheduler, and its results reach
 * AddMoreFilterActivity.StateSubscriber on the main thread.
 */
package com.velvotro.addMoreSociety;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.utils.Tools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CountrySelectClickListener implements View.OnClickListener {
    public final AddMoreFilterActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AddMoreFilterActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // A TempcountryId of "-1", compared ignoring case, means nothing is picked; the dialog
        // then stays open and only a toast is shown.
        if (activity.TempcountryId.equalsIgnoreCase("-1")) {
            Tools.toast(activity, activity.preferenceManagerOrginal.getJSONKeyStringObject("select_country"), 1);
        } else {
            dialog.dismiss();
            activity.countryId = activity.TempcountryId;
            activity.countryName = activity.TempcountryName;
            Tools.hideSoftKeyboard(activity);
            activity.filterActivityTvCountry.setText("" + activity.countryName);
            // State and city are cleared before any request so they can't keep values from the
            // previous country.
            activity.ClearState();
            activity.ClearCity();
            // The VPN check comes after the commit and the clearing, so those changes stand even
            // when no request is made.
            if (Tools.vpn(activity)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("" + activity.preferenceManagerOrginal.getJSONKeyStringObject("vpn_connection"));
                builder.setPositiveButton("" + activity.preferenceManagerOrginal.getJSONKeyStringObject("retry"), new ReloadFilterListener(activity));
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.show();
                return;
            }
            // showLoading runs before subscribing; nothing in this class hides the loading
            // indicator again.
            activity.tools.showLoading();
            activity.call.getState("getState", activity.countryId, activity.preferenceManagerOrginal.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddMoreFilterActivity.StateSubscriber(activity));
        }
    }

    public CountrySelectClickListener(AddMoreFilterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
