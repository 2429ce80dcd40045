/*
 * Handles the chat popup menu's block item with a confirmation dialog, worded differently when the
 * chat is with a service provider. On confirm, and only while the network is connected, it calls
 * upDateTypingAndBlock. It passes the current chat user id to block, or an empty id otherwise,
 * chosen by the activity's strBlockUnBlock text. Other menu items are left unhandled.
 */
package com.velvotro.fireChat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.R;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * The chat menu's item listener, moved out of FireChatViewActivity.showMenu
 * (FireChatBlockDialogListener and FireChatCloseConversationDialogListener name it); its own code
 * runs: block, unblock or close the conversation after a confirm, when online.
 */
public class FireChatBlockMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FireChatViewActivity activity;

    public FireChatBlockMenuItemListener(FireChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_block:
                // Service-provider chats word the prompt with strCloseConversation and a fixed Ok
                // button; other chats use strBlockUnBlock for both the title and the button.
                if (activity.sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

                    FincasysDialog dialog = new FincasysDialog(activity, FincasysDialog.WARNING_TYPE);

                    dialog.setTitleText("Are you sure to " + activity.strCloseConversation + " this service provider?");
                    dialog.setCancelText("Cancel");
                    dialog.setConfirmText("Ok");
                    // Not cancelable, so only the two buttons close the dialog.
                    dialog.setCancelable(false);

                    dialog.setCancelClickListener(AppCompatDialog::dismiss);

                    dialog.setConfirmClickListener(sweetAlertDialog -> {

                        // When offline, confirming shows a no-internet toast and leaves the dialog
                        // open for a retry.
                        if (Tools.isNetworkConnected(activity)) {
                            // The case-insensitive "block" text selects blocking with this user's
                            // chat id; any other text passes an empty id.
                            if (activity.strBlockUnBlock.equalsIgnoreCase("block")) {
                                activity.upDateTypingAndBlock(activity.preferenceManager.getChatUserId(), true);
                            } else {
                                activity.upDateTypingAndBlock("", true);
                            }
                            sweetAlertDialog.dismiss();
                        } else {
                            Tools.toast(activity, VariableBag.no_net, VariableBag.INTERNET);
                        }

                    });
                    dialog.show();
                } else {

                    FincasysDialog dialog = new FincasysDialog(activity, FincasysDialog.WARNING_TYPE);

                    dialog.setTitleText("Are you sure to " + activity.strBlockUnBlock + " this user?");
                    dialog.setCancelText("Cancel");
                    dialog.setConfirmText(activity.strBlockUnBlock);
                    dialog.setCancelable(false);

                    dialog.setCancelClickListener(AppCompatDialog::dismiss);

                    dialog.setConfirmClickListener(sweetAlertDialog -> {

                        if (Tools.isNetworkConnected(activity)) {
                            if (activity.strBlockUnBlock.equalsIgnoreCase("block")) {
                                activity.upDateTypingAndBlock(activity.preferenceManager.getChatUserId(), true);
                            } else {
                                activity.upDateTypingAndBlock("", true);
                            }
                            sweetAlertDialog.dismiss();
                        } else {
                            Tools.toast(activity, VariableBag.no_net, VariableBag.INTERNET);
                        }

                    });
                    dialog.show();
                }

                // Returning true marks the click as consumed; false for other ids leaves those
                // items to other handling.
                return true;
            default:
                return false;
        }
    }
}
