/*
 * Confirm button of the city picker dialog. It copies the pending TempcityId and TempcityName into
 * the activity's chosen cityId and cityName and shows the name, or toasts a prompt while no city
 * is picked.
 */
package com.velvotro.addMoreSociety;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velvotro.utils.Tools;

import java.util.Objects;

public final class CitySelectClickListener implements View.OnClickListener {
    public final AddMoreFilterActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        AddMoreFilterActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // A TempcityId of "-1" marks no pending choice. In that case the dialog stays open behind
        // the toast so the user can still pick a city.
        if (!Objects.equals(activity.TempcityId, "-1")) {
            dialog.dismiss();
            activity.cityId = activity.TempcityId;
            activity.cityName = activity.TempcityName;
            TextView filterActivityTvCity = activity.filterActivityTvCity;
            filterActivityTvCity.setText("" + activity.cityName);
            return;
        }
        Tools.toast(activity, "" + activity.preferenceManagerOrginal.getJSONKeyStringObject("please_select_city"), 1);
    }

    public CitySelectClickListener(AddMoreFilterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
