package com.velvotro.fireChat;

import com.velvotro.utils.FincasysDialog;

/**
 * Same confirm logic as FireChatBlockDialogListener. "block" writes the chat user id, "unblock"
 * writes an empty string, and anything else only dismisses.
 */
public final class FireChatBlockDialogListener2 implements FincasysDialog.FincasysDialogListener {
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

    public FireChatBlockDialogListener2(FireChatViewActivity$29 owner) {
        this.owner = owner;
    }
}
