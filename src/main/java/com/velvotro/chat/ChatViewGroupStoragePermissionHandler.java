package com.velvotro.chat;

import android.content.Context;
import android.view.View;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;

import java.util.ArrayList;

/**
 * The storage permission's handler, moved out of ChatViewGroupActivity under the name its split-out
 * pull-to-refresh lambdas use; its own code runs: chats are loaded only after the permission is
 * granted, and if it is denied the screen closes.
 */
public class ChatViewGroupStoragePermissionHandler extends PermissionHandler {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupStoragePermissionHandler(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.recy_chat_quotation.setVisibility(View.GONE);
        activity.tv_stat_chat.setVisibility(View.GONE);
        // "1" makes the next response replace the whole list rather than
        // append to it (see ChatViewGroupChatSubscriber).
        activity.flag_read = "1";
        activity.getChats();
        activity.user_name.setText(Tools.toCamelCase(activity.group_name));
        activity.user_size.setText("" + activity.member_count + " Members");
        Tools.displayImageURLGroup(activity, activity.cir_user_pic, activity.group_icon);
        // Pull-to-refresh reuses whatever flag_read holds at that moment.
        activity.swipeRefreshChat.setOnRefreshListener(() -> activity.getChats());
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        activity.finish();
    }
}
