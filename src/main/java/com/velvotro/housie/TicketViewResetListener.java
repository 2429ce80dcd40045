/*
 * Resets the housie session when the dialog button is pressed. It sets the ticket flag to false,
 * zeroes the click, line and question counters, and writes "0" to the room and stage keys. It then
 * deletes the Paper entry "saveTicketDetails" and finishes the activity reached through
 * subscriber.
 */
package com.velvotro.housie;

import com.velvotro.utils.FincasysDialog;

import io.paperdb.Paper;

// Dialog callback created inside TicketViewActivity$6: clears the saved game state and closes the screen
public final class TicketViewResetListener implements FincasysDialog.FincasysDialogListener {
    public final TicketViewActivity$6 subscriber;

    public TicketViewResetListener(TicketViewActivity$6 subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        // Unlike TicketViewExitListener, this path leaves VariableBag.ROOM_ID, the sounds and the
        // timers untouched, and it does not cancel the dialog passed in.
        subscriber.activity.preferenceManager.setKeyValueBoolean("TicketGenerate", false);
        subscriber.activity.preferenceManager.setKeyValueInt("click_count", 0);
        subscriber.activity.preferenceManager.setKeyValueInt("fist_two_line", 0);
        subscriber.activity.preferenceManager.setKeyValueInt("last_two_line", 0);
        subscriber.activity.preferenceManager.setKeyValueInt("middleline", 0);
        subscriber.activity.preferenceManager.setKeyValueInt("QuesCounter", 0);
        subscriber.activity.preferenceManager.setKeyValueString("RoomNo", "0");
        subscriber.activity.preferenceManager.setKeyValueString("RoomId", "0");
        subscriber.activity.preferenceManager.setKeyValueString("StageTicketAns", "0");
        subscriber.activity.preferenceManager.setKeyValueString("StageId", "0");
        Paper.book().delete("saveTicketDetails");
        this.subscriber.activity.finish();
    }
}
