/*
 * Opens the registration activity's area-selection dialog on a single click. It passes the list it
 * was built with as the choices, and the activity's current floors list, whose size bounds the
 * Done selection.
 */
package com.velvotro.registration;

import android.view.View;

import com.velvotro.utils.OnSingleClickListener;

import java.util.List;

public class FloorAreaClickListener extends OnSingleClickListener {
    private final PrimaryUserRegistrationActivity activity;
    private final List country;


    public FloorAreaClickListener(PrimaryUserRegistrationActivity activity, List country) {
        super();
        this.activity = activity;
        this.country = country;


    }

    @Override
    public void onSingleClick(View v) {
        activity.showDialogArea(country, activity.floors);
    }
}
