/*
 * Answers the leave-group menu item with a confirmation dialog whose title, cancel and confirm
 * texts come from the activity's localized lookup. Confirming hands the dialog to the activity's
 * leaveGroupConfirmed, and cancelling only dismisses it.
 */
package com.velvotro.chat.groupSelector;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.utils.FincasysDialog;

public final class ChatGroupDetailsLeaveGroupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsLeaveGroupMenuItemListener(ChatGroupDetailsActivity chatGroupDetailsActivity) {
        this.activity = chatGroupDetailsActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChatGroupDetailsActivity chatGroupDetailsActivity = this.activity;
        FincasysDialog fincasysDialog = new FincasysDialog(chatGroupDetailsActivity, FincasysDialog.CUSTOM_IMAGE_TYPE);
        fincasysDialog.setTitleText(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("leave_group") + "?");
        fincasysDialog.setCancelText(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setConfirmText(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("leave"));
        // With cancelable off, back presses and outside taps do not close the dialog; only its two
        // buttons do.
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        fincasysDialog.setConfirmClickListener(dialog -> chatGroupDetailsActivity.leaveGroupConfirmed(dialog));
        fincasysDialog.show();
        // Returning true marks the menu click as handled.
        return true;
    }
}
