/*
 * Handles the back control on the group details screen by returning an OK result to the caller
 * that carries isFinish false and the current member count, then closing the screen.
 */
package com.velvotro.chat.groupSelector;

import android.app.Activity;
import android.view.View;

public final class ChatGroupDetailsBackClickListener implements View.OnClickListener {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsBackClickListener(ChatGroupDetailsActivity chatGroupDetailsActivity) {
        this.activity = chatGroupDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatGroupDetailsActivity chatGroupDetailsActivity = this.activity;
        // False here sets a plain back apart from the delete and leave paths, which put isFinish
        // true.
        chatGroupDetailsActivity.returnIntent.putExtra("isFinish", false);
        chatGroupDetailsActivity.returnIntent.putExtra("memberCount", chatGroupDetailsActivity.member_count);
        chatGroupDetailsActivity.setResult(Activity.RESULT_OK, chatGroupDetailsActivity.returnIntent);
        chatGroupDetailsActivity.finish();
    }
}
