/*
 * Builds the launch request for the block-selection registration screen when the add-unit control
 * is tapped. It copies society id, user type, base URL and API key from the dashboard's
 * preferences into the intent, and sets flags marking an add-unit flow rather than an add-society
 * one. The dashboard's result launcher starts the screen, so the outcome comes back to the
 * dashboard.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.view.View;

import com.velvotro.registration.SelectBlockRegistrationActivity;

public final class AddUnitClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SelectBlockRegistrationActivity.class);
        intent.putExtra("societyId", activity.preferenceManager.getSocietyId());
        intent.putExtra("type", activity.preferenceManager.getKeyValueString("userType"));
        intent.putExtra("from", "1");
        intent.putExtra("isAddMore", false);
        // isAddMoreUnit is true while isAddMore and isSociety are false, which selects adding a
        // unit.
        intent.putExtra("isAddMoreUnit", true);
        intent.putExtra("baseUrl", activity.preferenceManager.getBaseUrl());
        intent.putExtra("apiKey", activity.preferenceManager.getApiKey());
        intent.putExtra("isSociety", false);

        // Launching through the registered result launcher, rather than startActivity, delivers
        // the chosen result back to the dashboard.
        activity.waitResultForSelectBlockRegistrationActivity.launch(intent,null);

        activity.tools.activity_anim(activity);
    }

    public AddUnitClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }
}
