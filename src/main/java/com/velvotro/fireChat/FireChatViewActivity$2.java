package com.velvotro.fireChat;

import android.content.Context;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

/**
 * The chat's storage permission answer, under the name its split-out pull-to-refresh pieces use: granted opens the
 * chat (FireChatRefreshListener on a pull), refused closes the screen.
 */
public class FireChatViewActivity$2 extends PermissionHandler {
    public final FireChatViewActivity this$0;

    public FireChatViewActivity$2(FireChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onDenied(Context context, final ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        this$0.finish();
    }

    @Override
    public void onGranted() {
        this$0.iv_btn_send.setEnabled(true);
        this$0.btn_more.setEnabled(true);
        this$0.imgAttachment.setEnabled(true);
        if (this$0.userChatId.equalsIgnoreCase(this$0.preferenceManager.getChatUserId()) || this$0.userMobile.equalsIgnoreCase(this$0.preferenceManager
                .getKeyValueString("mobile"))) {
            if (this$0.userType.equalsIgnoreCase(VariableBag.GATEKEEPER)) {
                this$0.initCodeData();
            } else {
                Tools.toast(this$0, "Self chat disabled", VariableBag.WARNING);
                this$0.finish();
            }
        } else {
            this$0.initCodeData();
        }

        this$0.initEmojiView();

        this$0.swipeRefreshChat.setOnRefreshListener(new FireChatRefreshListener(this));
    }
}
