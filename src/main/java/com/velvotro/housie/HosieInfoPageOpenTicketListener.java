package com.velvotro.housie;

import android.content.Intent;

import com.velvotro.utils.FincasysDialog;

// Dialog callback created inside HosieInfoPageActivity$2: closes the dialog and opens the ticket view
public final class HosieInfoPageOpenTicketListener implements FincasysDialog.FincasysDialogListener {
    public final HosieInfoPageActivity$2 subscriber;

    public HosieInfoPageOpenTicketListener(HosieInfoPageActivity$2 hosieInfoPageActivity) {
        this.subscriber = hosieInfoPageActivity;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        final HosieInfoPageActivity$2 hosieInfoPageActivity = this.subscriber;
        // Cancels the dialog held by the activity; the dialog passed to this callback is not used.
        hosieInfoPageActivity.activity.fincasysDialog.cancel();
        // Unlike the reset listener, no stored ticket or room state is changed, so the ticket view
        // opens with whatever is already saved.
        final Intent intent = new Intent(hosieInfoPageActivity.activity, TicketViewActivity.class);
        intent.putExtra("game_data", hosieInfoPageActivity.activity.game);
        hosieInfoPageActivity.activity.startActivity(intent);
    }
}
