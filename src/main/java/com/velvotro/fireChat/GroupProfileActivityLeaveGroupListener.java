/*
 * Confirm action of a dialog that removes a member from the group. It stores the member and its
 * list position so they can be used when the user confirms.
 */
package com.velvotro.fireChat;

import com.velvotro.fireChat.model.MembersData;
import com.velvotro.utils.FincasysDialog;

public final class GroupProfileActivityLeaveGroupListener implements FincasysDialog.FincasysDialogListener {
    public final GroupProfileMemberClickListener clickListener;
    public final MembersData data;
    public final int position;

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        MembersData membersData = this.data;
        int i = this.position;
        // The dialog is closed before leaveGroup runs, so it is gone whatever that call then does.
        fincasysDialog.dismiss();
        // The member and position captured at construction are passed through unchanged, along
        // with a fixed false flag.
        clickListener.outer.leaveGroup(membersData, false, i);
    }

    public GroupProfileActivityLeaveGroupListener(GroupProfileMemberClickListener clickListener, MembersData membersData, int i) {
        this.clickListener = clickListener;
        this.data = membersData;
        this.position = i;
    }
}
