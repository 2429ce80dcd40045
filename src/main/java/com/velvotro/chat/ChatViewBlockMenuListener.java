/*
 * Handles the block item of the chat screen's popup menu by showing a warning dialog and handing a
 * confirmed choice back to the chat activity.
 */
package com.velvotro.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDialog;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;
import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

public final class ChatViewBlockMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatViewActivity activity;

    public ChatViewBlockMenuListener(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Objects.requireNonNull(activity);
        // Any other menu item returns false, so the popup treats it as unhandled; returning true
        // below marks the click as consumed.
        if (menuItem.getItemId() != R.id.action_block) {
            return false;
        }
        FincasysDialog fincasysDialog = new FincasysDialog(activity, FincasysDialog.WARNING_TYPE);
        // The activity's strBlockUnBlock text fills both the question and the confirm button, so
        // one dialog serves either action.
        StringBuilder title = GeneratedOutlineSupport.newBuilder("Are you sure to ");
        title.append(activity.strBlockUnBlock);
        title.append(" this user?");
        fincasysDialog.setTitleText(title.toString());
        fincasysDialog.setCancelText("Cancel");
        fincasysDialog.setConfirmText(activity.strBlockUnBlock);
        // Not cancelable, so back presses and outside taps leave it open until a button is used.
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // Confirming passes the dialog to activity.onBlockConfirmed, while cancel only dismisses
        // it.
        fincasysDialog.setConfirmClickListener(dialog -> activity.onBlockConfirmed(dialog));
        fincasysDialog.show();
        return true;
    }
}
