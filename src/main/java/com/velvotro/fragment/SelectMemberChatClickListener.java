/*
 * Decides what a tap on a member row in the chat member picker does. Tapping your own row only
 * shows a toast. A userStatus of "2" shows the not-active dialog. For users whose stored
 * "userType" is not "0", a member with tenantView "1" shows the private-account dialog. Any other
 * member opens ChatViewActivity with that member's details. The Ok button of each dialog also
 * dismisses the picker.
 */
package com.velvotro.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.velvotro.chat.ChatViewActivity;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.Tools;

import java.util.Objects;

public final class SelectMemberChatClickListener implements View.OnClickListener {
    public final SelectMemberForChatFragment.UsersAdapter adapter;
    public final NewMemberResponse.Member member;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(adapter);
        // A null member makes the tap do nothing.
        if (member != null) {
            // Ids are compared ignoring case; a match means the member is the registered user held
            // in preferences, who cannot open a chat with themselves.
            if (adapter.fragment.preferenceManager.getRegisteredUserId().equalsIgnoreCase(member.getUserId())) {
                Tools.toast(adapter.fragment.getActivity(), "You can not view your own details from here.", 0);
            } else if (adapter.fragment.preferenceManager.getKeyValueString("userType").equalsIgnoreCase("0")) {
                if (!member.getUserStatus().equalsIgnoreCase("2")) {
                    Tools.hideSoftKeyboard(adapter.fragment.getActivity());
                    // The chat screen gets the member's id, photo, full name and mobile numbers,
                    // plus a block and unit label from the fragment's newMemberResponse. For
                    // example, block "A" and unit "101" give "A - 101". The from "1" and sentTo
                    // "0" extras are fixed.
                    Intent intent = new Intent(adapter.fragment.getActivity(), ChatViewActivity.class);
                    intent.putExtra("userType", "Resident");
                    intent.putExtra("userId", member.getUserId());
                    intent.putExtra("userProfile", member.getUserProfilePic());
                    // The full name is the first and last name joined by one space; a null part
                    // would appear as the text null.
                    StringBuilder sb = new StringBuilder();
                    sb.append(member.getUserFirstName());
                    sb.append(" ");
                    sb.append(member.getUserLastName());
                    intent.putExtra("userName", sb.toString());
                    intent.putExtra("from", "1");
                    intent.putExtra("sentTo", "0");
                    intent.putExtra("block_name", adapter.fragment.newMemberResponse.getBlockName() + " - " + adapter.fragment.newMemberResponse.getUnitName());
                    intent.putExtra("recidentMobile", member.getUserMobile());
                    intent.putExtra("publicMobile", member.getPublicMobile());
                    adapter.fragment.startActivity(intent);
                } else {
                    // The dialog is not cancelable, so it closes only through Ok, which cancels it
                    // and also dismisses the picker fragment.
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.fragment.getActivity());
                    builder.setMessage("This user account is not active.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            Objects.requireNonNull(adapter);
                            dialog.cancel();
                            adapter.fragment.dismiss();
                        }
                    });
                    builder.create().show();
                }
            } else if (!member.getUserStatus().equalsIgnoreCase("2")) {
                // A tenantView of "1" shows the private-account dialog and returns before the
                // keyboard is hidden or any chat opens.
                if (member.getTenantView().equalsIgnoreCase("1")) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(adapter.fragment.getActivity());
                    builder2.setMessage("This account is private.");
                    builder2.setCancelable(false);
                    builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public final void onClick(DialogInterface dialog, int which) {
                            Objects.requireNonNull(adapter);
                            dialog.cancel();
                            adapter.fragment.dismiss();
                        }
                    });
                    builder2.create().show();
                    return;
                }
                // The keyboard is hidden before the chat starts. This intent carries the same
                // extras as the intent in the branch above.
                Tools.hideSoftKeyboard(adapter.fragment.getActivity());
                Intent intent2 = new Intent(adapter.fragment.getActivity(), ChatViewActivity.class);
                intent2.putExtra("userType", "Resident");
                intent2.putExtra("userId", member.getUserId());
                intent2.putExtra("userProfile", member.getUserProfilePic());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(member.getUserFirstName());
                sb2.append(" ");
                sb2.append(member.getUserLastName());
                intent2.putExtra("userName", sb2.toString());
                intent2.putExtra("from", "1");
                intent2.putExtra("sentTo", "0");
                intent2.putExtra("block_name", adapter.fragment.newMemberResponse.getBlockName() + " - " + adapter.fragment.newMemberResponse.getUnitName());
                intent2.putExtra("recidentMobile", member.getUserMobile());
                intent2.putExtra("publicMobile", member.getPublicMobile());
                adapter.fragment.startActivity(intent2);
            } else {
                // Reached for a userStatus of "2" when userType is not "0"; it shows the same
                // not-active dialog as above.
                AlertDialog.Builder builder3 = new AlertDialog.Builder(adapter.fragment.getActivity());
                builder3.setMessage("This user account is not active.");
                builder3.setCancelable(false);
                builder3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        Objects.requireNonNull(adapter);
                        dialog.cancel();
                        adapter.fragment.dismiss();
                    }
                });
                builder3.create().show();
            }
        }
    }

    public SelectMemberChatClickListener(SelectMemberForChatFragment.UsersAdapter adapter, NewMemberResponse.Member member) {
        this.adapter = adapter;
        this.member = member;
    }
}
