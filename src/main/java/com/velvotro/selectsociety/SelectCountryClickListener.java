/*
 * Confirm-button handler for the country picker on FilterActivity. A real choice is copied from
 * the Temp fields into countryId and countryName and shown in the country label. The state and
 * city choices, which depend on the country, are cleared. Then the states for the new country are
 * requested on an RxJava io thread, and the result is delivered on the main thread to
 * FilterActivity.StateSubscriber.
 */
package com.velvotro.selectsociety;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.utils.Tools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SelectCountryClickListener implements View.OnClickListener {
    public final FilterActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // "-1" is the sentinel for no selection. Calling equalsIgnoreCase this way needs
        // TempcountryId to be non-null.
        if (activity.TempcountryId.equalsIgnoreCase("-1")) {
            Tools.toast(activity, activity.getString(R.string.select_country), 1);
        } else {
            dialog.dismiss();
            activity.countryId = activity.TempcountryId;
            activity.countryName = activity.TempcountryName;
            Tools.hideSoftKeyboard(activity);
            FilterActivity filterActivity = activity;
            TextView textView = filterActivity.filterActivityTvCountry;
            StringBuilder sb = new StringBuilder(String.valueOf(""));
            sb.append(activity.countryName);
            textView.setText(sb.toString());
            // Both resets run before the new state request, so no state or city from the old
            // country stays selected.
            activity.ClearState();
            activity.ClearCity();
            // When Tools.vpn returns true, no request is made and the VPN dialog is shown instead.
            if (Tools.vpn(activity)) {
                filterActivity.showVPNDialog();
                return;
            } else {
                filterActivity.tools.showLoading();
                // Uses the committed countryId rather than TempcountryId, with the literal
                // arguments "getState" and "1".
                filterActivity.callMainUrl.getState("getState", filterActivity.countryId, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterActivity.StateSubscriber(filterActivity));
                return;
            }
        }
    }

    public SelectCountryClickListener(FilterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
