/*
 * Click listener that finishes ChatViewGroupActivity, closing the group chat screen and returning
 * to the screen beneath it.
 */
package com.velvotro.chat;

import android.view.View;

public final class ChatViewGroupBackClickListener implements View.OnClickListener {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupBackClickListener(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
