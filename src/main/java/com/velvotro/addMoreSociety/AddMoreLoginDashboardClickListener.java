/*
 * Positive-button handler for the "already added" alert built in AddMoreLoginResponseRunnable. It
 * closes that alert and the activity's payBillDialogFragment, then starts DashBoardActivity from
 * the subscriber's activity with fixed intent flags.
 */
package com.velvotro.addMoreSociety;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.DashBoardActivity;

import java.util.Objects;

public final class AddMoreLoginDashboardClickListener implements DialogInterface.OnClickListener {
    public final AddMoreLoginActivity.LoginSubscriber subscriber;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(subscriber);
        // The alert is dismissed first, then the dialog fragment hosted by the activity, and only
        // then does the new activity start.
        dialog.dismiss();
        subscriber.activity.payBillDialogFragment.dismiss();
        Intent intent = new Intent(subscriber.activity, DashBoardActivity.class);
        intent.setFlags(67141632);
        subscriber.activity.startActivity(intent);
    }

    public AddMoreLoginDashboardClickListener(AddMoreLoginActivity.LoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
