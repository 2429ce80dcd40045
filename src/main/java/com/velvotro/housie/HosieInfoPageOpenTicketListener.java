/*
 * Reacts to the dialog button by cancelling the activity's own fincasysDialog, then launching
 * TicketViewActivity with the current game under "game_data".
 */
package com.velvotro.housie;

import android.content.Intent;

import com.velvotro.utils.FincasysDialog;

// Dialog callback created inside HousieGameInfoSubscriber: closes the dialog and opens the ticket view
public final class HosieInfoPageOpenTicketListener implements FincasysDialog.FincasysDialogListener {
    public final HousieGameInfoSubscriber subscriber;

    public HosieInfoPageOpenTicketListener(HousieGameInfoSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // This cancels the dialog stored on the activity, not the fincasysDialog argument, and it
        // runs before the new screen is started.
        subscriber.activity.fincasysDialog.cancel();
        final Intent intent = new Intent(subscriber.activity, TicketViewActivity.class);
        intent.putExtra("game_data", subscriber.activity.game);
        subscriber.activity.startActivity(intent);
    }
}
