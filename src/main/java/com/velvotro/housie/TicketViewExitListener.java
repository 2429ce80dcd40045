/*
 * Wipes the stored housie session and closes the ticket view when the exit dialog button is
 * pressed. The room, stage, counter and line-claim preference keys are reset to 0 or "0", and the
 * Paper entry "saveTicketDetails" is deleted. Any playing sounds are stopped and the three
 * countdowns are cancelled. Finally the activity's in-memory saveTicketDetails is set to null
 * before finish().
 */
package com.velvotro.housie;

import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

// Dialog callback that clears the saved game state, stops sounds and timers and closes the ticket view
public final class TicketViewExitListener implements FincasysDialog.FincasysDialogListener {
    public final TicketViewActivity activity;

    public TicketViewExitListener(TicketViewActivity ticketViewActivity) {
        this.activity = ticketViewActivity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        TicketViewActivity ticketViewActivity = this.activity;

        ticketViewActivity.preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "0");
        ticketViewActivity.preferenceManager.setKeyValueBoolean("TicketGenerate", false);

        Paper.book().delete("saveTicketDetails");
        ticketViewActivity.preferenceManager.setKeyValueInt("click_count", 0);
        ticketViewActivity.preferenceManager.setKeyValueInt("fist_two_line", 0);
        ticketViewActivity.preferenceManager.setKeyValueInt("last_two_line", 0);
        ticketViewActivity.preferenceManager.setKeyValueInt("middleline", 0);
        ticketViewActivity.preferenceManager.setKeyValueInt("QuesCounter", 0);
        ticketViewActivity.preferenceManager.setKeyValueString("RoomNo", "0");
        ticketViewActivity.preferenceManager.setKeyValueString("RoomId", "0");
        ticketViewActivity.preferenceManager.setKeyValueString("StageTicketAns", "0");
        ticketViewActivity.preferenceManager.setKeyValueString("StageId", "0");
        Paper.book().delete("saveTicketDetails");
        // Each sound and timer is null-checked because it may not have been created yet. Stopping
        // a sound can throw IllegalStateException, and catching it lets the method still reach
        // finish() below.
        try {
            if (ticketViewActivity.questionSound != null && ticketViewActivity.questionSound.isPlaying()) {
                ticketViewActivity.questionSound.stop();
            }
            if (ticketViewActivity.ansSound != null && ticketViewActivity.ansSound.isPlaying()) {
                ticketViewActivity.ansSound.stop();
            }
            if (ticketViewActivity.GameTimerCountDown != null) {
                ticketViewActivity.GameTimerCountDown.cancel();
            }

            if (ticketViewActivity.IntarvalTimerCountDown != null) {
                ticketViewActivity.IntarvalTimerCountDown.cancel();
            }

            if (ticketViewActivity.GameWillStartCountDown != null) {
                ticketViewActivity.GameWillStartCountDown.cancel();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Clearing the in-memory copy matches the deleted Paper entry, so no part of the old
        // ticket stays referenced while the activity finishes.
        ticketViewActivity.saveTicketDetails = null;
        ticketViewActivity.finish();
    }
}
