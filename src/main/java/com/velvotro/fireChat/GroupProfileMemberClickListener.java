/*
 * Removes group members on long press. clickLong builds a non-cancellable confirmation dialog, and
 * its Remove button hands this listener, the member and its list position to
 * GroupProfileActivityLeaveGroupListener. A plain click does nothing.
 */
package com.velvotro.fireChat;

import android.annotation.SuppressLint;

import com.velvotro.fireChat.adapter.GroupDetailsMemberListAdapter;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.utils.FincasysDialog;

/**
 * The member list's callbacks: a long press asks to remove that member, and the listener removes them
 * once confirmed.
 */
public class GroupProfileMemberClickListener implements GroupDetailsMemberListAdapter.NewChatInterface {
    public final GroupProfileActivity outer;

    public GroupProfileMemberClickListener(GroupProfileActivity activity) {
        this.outer = activity;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void clickLong(MembersData userData, int pos) {
        FincasysDialog sweetAlertDialog = new FincasysDialog(outer, FincasysDialog.CUSTOM_IMAGE_TYPE);
        sweetAlertDialog.setTitleText("Remove user from group");
        sweetAlertDialog.setCancelText("Cancel");
        sweetAlertDialog.setConfirmText("Remove");
        // Only the two buttons can close the dialog; back or an outside tap does not.
        sweetAlertDialog.setCancelable(false);
        // Cancel just dismisses; nothing else happens until Remove is pressed.
        sweetAlertDialog.setCancelClickListener(FincasysDialog::dismiss);
        sweetAlertDialog.setConfirmClickListener(new GroupProfileActivityLeaveGroupListener(this, userData, pos));

        sweetAlertDialog.show();
    }

    @Override
    public void click(MembersData userData, int pos) {

    }
}
