/*
 * Confirm handler for a dialog about one member: it dismisses the dialog, then calls the details
 * activity's leaveGroup with that member's user id, the flag false and the member's first name.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysDialog;

public final class ChatGroupDetailsLeaveMemberDialogListener implements FincasysDialog.FincasysDialogListener {
    public final ChatGroupDetailsMemberClickListener clickListener;
    public final MemberListResponse.Member member;

    public ChatGroupDetailsLeaveMemberDialogListener(ChatGroupDetailsMemberClickListener clickListener, MemberListResponse.Member member2) {
        this.clickListener = clickListener;
        this.member = member2;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        MemberListResponse.Member member2 = this.member;
        fincasysDialog.dismiss();
        // The activity is reached through the member click listener's field.
        ChatGroupDetailsActivity chatGroupDetailsActivity = clickListener.activity;
        chatGroupDetailsActivity.leaveGroup(member2.getUserId(), false, member2.getUserFirstName());
    }
}
