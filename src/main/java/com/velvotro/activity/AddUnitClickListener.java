package com.velvotro.activity;

import android.content.Intent;
import android.view.View;

import com.velvotro.registration.SelectBlockRegistrationActivity;

/**
 * Opens block selection in add-unit mode. It passes the society id, user type, base URL and API
 * key from preferences, so the next screen works against the same server and society.
 */
public final class AddUnitClickListener implements View.OnClickListener {
    public final DashBoardActivity activity;

    @Override
    public final void onClick(View view) {
        DashBoardActivity this$0 = this.activity;
        Intent intent = new Intent(this$0, SelectBlockRegistrationActivity.class);
        intent.putExtra("societyId", this$0.preferenceManager.getSocietyId());
        intent.putExtra("type", this$0.preferenceManager.getKeyValueString("userType"));
        intent.putExtra("from", "1");
        intent.putExtra("isAddMore", false);
        intent.putExtra("isAddMoreUnit", true);
        intent.putExtra("baseUrl", this$0.preferenceManager.getBaseUrl());
        intent.putExtra("apiKey", this$0.preferenceManager.getApiKey());
        intent.putExtra("isSociety", false);

        // The result comes back through the activity's launcher. The transition animation is
        // applied after the launch.
        this$0.waitResultForSelectBlockRegistrationActivity.launch(intent,null);

        DashBoardActivity activity = this$0;
        activity.tools.activity_anim(activity);
    }

    public AddUnitClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }
}
