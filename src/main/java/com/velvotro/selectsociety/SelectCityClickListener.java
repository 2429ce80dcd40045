/*
 * Confirm-button handler for the city picker dialog on FilterActivity. If a city is pending, it
 * copies the pending Temp city id and name into the activity's committed fields, closes the dialog
 * and shows the name in the city label. Otherwise it keeps the dialog open and shows a toast.
 */
package com.velvotro.selectsociety;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.utils.Tools;

import java.util.Objects;

public final class SelectCityClickListener implements View.OnClickListener {
    public final FilterActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The string "-1" marks that no city was picked. Objects.equals also accepts a null
        // TempcityId, so null is treated as a picked city here.
        if (!Objects.equals(activity.TempcityId, "-1")) {
            dialog.dismiss();
            activity.cityId = activity.TempcityId;
            activity.cityName = activity.TempcityName;
            TextView textView = activity.filterActivityTvCity;
            // Appending to an empty builder leaves the text equal to cityName. A null name would
            // show as "null".
            StringBuilder sb = new StringBuilder(String.valueOf(""));
            sb.append(activity.cityName);
            textView.setText(sb.toString());
            return;
        }
        // Only reached when TempcityId is "-1", so the dialog stays open.
        Tools.toast(activity, activity.getString(R.string.please_select_city), 1);
    }

    public SelectCityClickListener(FilterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
