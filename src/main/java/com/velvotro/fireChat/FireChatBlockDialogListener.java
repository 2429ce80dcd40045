package com.velvotro.fireChat;

import com.velvotro.utils.FincasysDialog;

/**
 * Confirm action for the block prompt. "block" stores the chat user id, "unblock" clears it with
 * an empty string, and other values only dismiss.
 */
public final class FireChatBlockDialogListener implements FincasysDialog.FincasysDialogListener {
    public final FireChatViewActivity$29 owner;

    @Override
    public void onClick(FincasysDialog popupDialog) {
        popupDialog.dismiss();
        if (this.owner.this$0.strBlockUnBlock.equalsIgnoreCase("block")) {
            this.owner.this$0.upDateTypingAndBlock(this.owner.this$0.preferenceManager.getChatUserId(), true);
        } else if (this.owner.this$0.strBlockUnBlock.equalsIgnoreCase("unblock")) {
            this.owner.this$0.upDateTypingAndBlock("", true);
        }

    }

    public FireChatBlockDialogListener(FireChatViewActivity$29 owner) {
        this.owner = owner;
    }
}
