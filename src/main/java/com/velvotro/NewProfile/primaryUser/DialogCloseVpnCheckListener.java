/*
 * Bound to one activity and one dialog at construction, the click handler reads its alert text and
 * button label by key from the activity's preferenceManager and hands the retry button to a
 * VpnRetryClickListener for the same activity; nothing is shown when Tools.vpn reports false.
 */
package com.velvotro.NewProfile.primaryUser;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.utils.Tools;

import java.util.Objects;

/**
 * Closes the dialog, hides the keyboard, then warns if a VPN is active.
 */
public final class DialogCloseVpnCheckListener implements View.OnClickListener {
    public final PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity;
    public final Dialog dialog;

    public DialogCloseVpnCheckListener(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity, Dialog dialog) {
        this.primaryUserEditProfessionInfoActivity = primaryUserEditProfessionInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast with a NullPointerException, before the dialog is touched, if the listener
        // was built without an activity.
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        // The dialog is dismissed before the check, so it closes whether or not the warning
        // follows.
        dialog.dismiss();
        Tools.hideSoftKeyboard(primaryUserEditProfessionInfoActivity);
        if (Tools.vpn(primaryUserEditProfessionInfoActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(primaryUserEditProfessionInfoActivity);
            builder.setMessage(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("network_connection_problem_vpn_off"));
            builder.setPositiveButton(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("retry"), new VpnRetryClickListener(primaryUserEditProfessionInfoActivity));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }
    }
}
