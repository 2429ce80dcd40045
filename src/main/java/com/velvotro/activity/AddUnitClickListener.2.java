package com.velvotro.activity;

import android.content.Intent;
import android.view.View;

import com.velvotro.registration.SelectBlockRegistrationActivity;

public final class AddUnitClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    public AddUnitClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashBoardActivity dashboardActivity = this.activity;
        Intent intent = new Intent(dashboardActivity, SelectBlockRegistrationActivity.class);
        intent.putExtra("societyId", dashboardActivity.preferenceManager.getSocietyId());
        intent.putExtra("type", dashboardActivity.preferenceManager.getKeyValueString("userType"));
        // "from" is the string "1", not an int, so it must be read as a string.
        intent.putExtra("from", "1");
        intent.putExtra("isAddMore", false);
        intent.putExtra("isAddMoreUnit", true);
        intent.putExtra("baseUrl", dashboardActivity.preferenceManager.getBaseUrl());
        intent.putExtra("apiKey", dashboardActivity.preferenceManager.getApiKey());
        intent.putExtra("isSociety", false);
        // Launching through the result launcher lets the dashboard receive the registration
        // result; null means no launch options.
        dashboardActivity.waitResultForSelectBlockRegistrationActivity.launch(intent, null);
    }
}
