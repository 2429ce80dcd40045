package com.velvotro.fireChat;

import android.view.View;

/**
 * Closes the group chat screen on click.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final FireChatGroupViewActivity activity;

    public FinishClickListener(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
