package com.velvotro.NewProfile.primaryUser;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.utils.Tools;

import java.util.Objects;

/**
 * Closes dialog f$1, hides the keyboard, then warns if a VPN is active.
 */
public final class _$$Lambda$PrimaryUserEditProfessionInfoActivity$kd3ca4_XWMJrMRuJCdSsv2RFdKc implements View.OnClickListener {
    public final PrimaryUserEditProfessionInfoActivity f$0;
    public final Dialog f$1;

    public _$$Lambda$PrimaryUserEditProfessionInfoActivity$kd3ca4_XWMJrMRuJCdSsv2RFdKc(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity, Dialog dialog) {
        this.f$0 = primaryUserEditProfessionInfoActivity;
        this.f$1 = dialog;
    }

    @Override
    public final void onClick(View view) {
        PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity = this.f$0;
        Dialog dialog = this.f$1;
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        // The dialog is closed whatever the VPN check returns.
        dialog.dismiss();
        Tools.hideSoftKeyboard(primaryUserEditProfessionInfoActivity);
        // Only an active VPN shows the alert; otherwise the click ends here. The alert's Retry
        // button calls reload() on the activity.
        if (Tools.vpn(primaryUserEditProfessionInfoActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(primaryUserEditProfessionInfoActivity);
            builder.setMessage(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("network_connection_problem_vpn_off"));
            builder.setPositiveButton(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("retry"), new _$$Lambda$PrimaryUserEditProfessionInfoActivity$MWbVcR3h_AFXhY4N9UZrm7vTrok(primaryUserEditProfessionInfoActivity));
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        }
    }
}
