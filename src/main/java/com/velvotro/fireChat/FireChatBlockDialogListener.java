/*
 * Confirm action of the block dialog. It closes the dialog, then writes the block state through
 * upDateTypingAndBlock depending on whether the activity's pending action is "block" or "unblock",
 * compared without regard to case.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.FincasysDialog;

public final class FireChatBlockDialogListener implements FincasysDialog.FincasysDialogListener {
    public final FireChatBlockMenuItemListener owner;

    @Override
    public void onClick(FincasysDialog popupDialog) {
        popupDialog.dismiss();
        if (this.owner.activity.strBlockUnBlock.equalsIgnoreCase("block")) {
            // Blocking stores the current chat user's id.
            this.owner.activity.upDateTypingAndBlock(this.owner.activity.preferenceManager.getChatUserId(), true);
        } else if (this.owner.activity.strBlockUnBlock.equalsIgnoreCase("unblock")) {
            // Unblocking clears the stored value with an empty string; any other action text only
            // closes the dialog.
            this.owner.activity.upDateTypingAndBlock("", true);
        }

    }

    public FireChatBlockDialogListener(FireChatBlockMenuItemListener owner) {
        this.owner = owner;
    }
}
