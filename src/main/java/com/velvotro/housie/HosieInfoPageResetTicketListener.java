/*
 * Handles the reset button of a dialog. It cancels the dialog it was given, clears the
 * ticket-generated flag, sets the stored room id to "0", then opens TicketViewActivity with the
 * current game.
 */
package com.velvotro.housie;

import android.content.Intent;

import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

// Dialog callback created inside HousieGameInfoSubscriber: resets the ticket state and opens the ticket view
public final class HosieInfoPageResetTicketListener implements FincasysDialog.FincasysDialogListener {
    public final HousieGameInfoSubscriber subscriber;

    public HosieInfoPageResetTicketListener(HousieGameInfoSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        fincasysDialog.cancel();
        // Both preference writes are done before startActivity, so they are already in place when
        // TicketViewActivity is launched.
        subscriber.activity.preferenceManager.setKeyValueBoolean("TicketGenerate", false);
        subscriber.activity.preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "0");
        final Intent intent = new Intent(subscriber.activity, TicketViewActivity.class);
        intent.putExtra("game_data", subscriber.activity.game);
        subscriber.activity.startActivity(intent);
    }
}
