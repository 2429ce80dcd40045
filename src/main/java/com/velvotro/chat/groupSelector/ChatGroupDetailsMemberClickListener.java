/*
 * Handles member-list events on the group details screen. click builds an intent for
 * ChatViewActivity from the member's fields. clickLong acts only when the activity's userId equals
 * the registered user's id, and then shows a confirm dialog whose confirm button passes the member
 * to ChatGroupDetailsLeaveMemberDialogListener. The dialog's texts are looked up by key through
 * the preference manager.
 */
package com.velvotro.chat.groupSelector;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.adaptor.ChatGroupDetailsAdapter;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.FincasysDialog;

/**
 * The member list's taps: a tap opens a one-to-one chat; a long press, for the group's admin, offers
 * to remove that member.
 */
public class ChatGroupDetailsMemberClickListener implements ChatGroupDetailsAdapter.NewChatInterface {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsMemberClickListener(ChatGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void click(MemberListResponse.Member member) {
        Intent intent = new Intent(activity, ChatViewActivity.class);
        // userId and recidentId both carry the member's id, and both name extras join the first
        // and last name with a space.
        intent.putExtra("userType", "Resident");
        intent.putExtra("userId", member.getUserId());
        intent.putExtra("recidentId", member.getUserId());
        intent.putExtra("userProfile", member.getUserProfilePic());
        intent.putExtra("userName", member.getUserFirstName() + " " + member.getUserLastName());
        intent.putExtra("recidentName", member.getUserFirstName() + " " + member.getUserLastName());
        intent.putExtra("from", "1");
        intent.putExtra("sentTo", "0");
        // Example: block "B" and unit "12" give "B-12".
        intent.putExtra("block_name", member.getBlockName() + "-" + member.getUnitName());
        intent.putExtra("recidentMobile", member.getUser_mobile());
        intent.putExtra("publicMobile", member.getPublicMobile());
        activity.startActivity(intent);
    }

    @Override
    public void clickLong(MemberListResponse.Member member) {
        // For any other user, a long press does nothing.
        if (activity.userId.equalsIgnoreCase(activity.preferenceManager.getRegisteredUserId())) {
            FincasysDialog fincasysDialog = new FincasysDialog(activity, FincasysDialog.CUSTOM_IMAGE_TYPE);
            fincasysDialog.setTitleText(activity.preferenceManager.getJSONKeyStringObject("remove_user_group"));
            fincasysDialog.setCancelText(activity.preferenceManager.getJSONKeyStringObject("cancel"));
            fincasysDialog.setConfirmText(activity.preferenceManager.getJSONKeyStringObject("remove"));
            // Cancel only closes the dialog.
            fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
            // leaveGroup with isSelf false reloads the list instead of finishing this screen.
            fincasysDialog.setConfirmClickListener(new ChatGroupDetailsLeaveMemberDialogListener(this, member));
            fincasysDialog.show();
        }
    }
}
