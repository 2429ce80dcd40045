package com.velvotro.housie;

import android.content.Intent;

import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.VariableBag;

// Dialog callback created inside HosieInfoPageActivity$2: resets the ticket state and opens the ticket view
public final class HosieInfoPageResetTicketListener implements FincasysDialog.FincasysDialogListener {
    public final HosieInfoPageActivity$2 subscriber;

    public HosieInfoPageResetTicketListener(HosieInfoPageActivity$2 hosieInfoPageActivity) {
        this.subscriber = hosieInfoPageActivity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        final HosieInfoPageActivity$2 hosieInfoPageActivity = this.subscriber;
        fincasysDialog.cancel();
        // Both keys are written before startActivity is called, so the ticket view opens with no
        // generated ticket and room id "0". The same game object is passed on as "game_data".
        hosieInfoPageActivity.activity.preferenceManager.setKeyValueBoolean("TicketGenerate", false);
        hosieInfoPageActivity.activity.preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "0");
        final Intent intent = new Intent(hosieInfoPageActivity.activity, TicketViewActivity.class);
        intent.putExtra("game_data", hosieInfoPageActivity.activity.game);
        hosieInfoPageActivity.activity.startActivity(intent);
    }
}
