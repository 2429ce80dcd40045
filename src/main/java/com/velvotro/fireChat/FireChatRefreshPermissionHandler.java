/*
 * Handles the result of a permission request made by FireChatViewActivity. A refusal lets the base
 * handler react and then finishes the activity. A grant re-enables the send, more and attachment
 * controls, loads the chat data unless it is a disallowed self chat, builds the emoji view and
 * installs the pull-to-refresh listener.
 */
package com.velvotro.fireChat;

import android.content.Context;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

/**
 * The chat's storage permission answer: granted opens the chat (FireChatRefreshListener on a pull),
 * refused closes the screen.
 */
public class FireChatRefreshPermissionHandler extends PermissionHandler {
    public final FireChatViewActivity activity;

    public FireChatRefreshPermissionHandler(FireChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(Context context, final ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        activity.finish();
    }

    @Override
    public void onGranted() {
        activity.iv_btn_send.setEnabled(true);
        activity.btn_more.setEnabled(true);
        activity.imgAttachment.setEnabled(true);
        // A self chat is one where either the chat id or the mobile matches the stored own values.
        // A gatekeeper may still open it; anyone else gets a warning and the screen closes.
        if (activity.userChatId.equalsIgnoreCase(activity.preferenceManager.getChatUserId()) || activity.userMobile.equalsIgnoreCase(activity.preferenceManager
                .getKeyValueString("mobile"))) {
            if (activity.userType.equalsIgnoreCase(VariableBag.GATEKEEPER)) {
                activity.initCodeData();
            } else {
                Tools.toast(activity, "Self chat disabled", VariableBag.WARNING);
                activity.finish();
            }
        } else {
            activity.initCodeData();
        }

        activity.initEmojiView();

        activity.swipeRefreshChat.setOnRefreshListener(new FireChatRefreshListener(this));
    }
}
