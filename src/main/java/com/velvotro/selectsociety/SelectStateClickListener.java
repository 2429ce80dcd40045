/*
 * Confirm-button handler for the state picker on FilterActivity. A picked state is copied from
 * TempstateId and TempstateName into the committed fields and shown in the state label, and the
 * dependent city choice is cleared. Then cities for that state are fetched on an RxJava io thread
 * and handed on the main thread to FilterActivity.CitySubscriber. If nothing is picked, the dialog
 * stays open and a toast asks for a state.
 */
package com.velvotro.selectsociety;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.utils.Tools;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SelectStateClickListener implements View.OnClickListener {
    public final FilterActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // "-1" means no state was picked. equals is called on TempstateId, so it must be non-null.
        if (!activity.TempstateId.equals("-1")) {
            dialog.dismiss();
            activity.stateId = activity.TempstateId;
            activity.stateName = activity.TempstateName;
            FilterActivity filterActivity = activity;
            TextView textView = filterActivity.filterActivityTvState;
            StringBuilder sb = new StringBuilder(String.valueOf(""));
            sb.append(activity.stateName);
            textView.setText(sb.toString());
            // Only the city is reset, since the country above the state is unchanged.
            activity.ClearCity();
            Tools.hideSoftKeyboard(activity);
            // If Tools.vpn returns true, the city request is skipped and the VPN dialog is shown.
            if (Tools.vpn(activity)) {
                filterActivity.showVPNDialog();
                return;
            } else {
                filterActivity.tools.showLoading();
                // Passes the committed stateId with the literal arguments "getCity" and "1".
                filterActivity.callMainUrl.getCity("getCity", filterActivity.stateId, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FilterActivity.CitySubscriber(filterActivity));
                return;
            }
        } else {
            Tools.toast(activity, activity.getString(R.string.please_select_state), 1);
            return;
        }
    }

    public SelectStateClickListener(FilterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
