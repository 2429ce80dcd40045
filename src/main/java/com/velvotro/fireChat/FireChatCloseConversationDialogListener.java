/*
 * Confirm handler for a block/unblock prompt. It dismisses the dialog, then calls the activity's
 * upDateTypingAndBlock with the user's own chat id in "block" mode, or with an empty id in
 * "unblock" mode.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.FincasysDialog;

public final class FireChatCloseConversationDialogListener implements FincasysDialog.FincasysDialogListener {
    public final FireChatBlockMenuItemListener owner;

    @Override
    public void onClick(FincasysDialog popupDialog) {
        popupDialog.dismiss();
        // The mode is compared case-insensitively; any other value only dismisses the dialog.
        if (this.owner.activity.strBlockUnBlock.equalsIgnoreCase("block")) {
            this.owner.activity.upDateTypingAndBlock(this.owner.activity.preferenceManager.getChatUserId(), true);
        } else if (this.owner.activity.strBlockUnBlock.equalsIgnoreCase("unblock")) {
            this.owner.activity.upDateTypingAndBlock("", true);
        }

    }

    public FireChatCloseConversationDialogListener(FireChatBlockMenuItemListener owner) {
        this.owner = owner;
    }
}
