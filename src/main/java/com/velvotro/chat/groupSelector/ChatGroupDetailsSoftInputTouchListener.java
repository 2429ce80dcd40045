/*
 * Forces the soft keyboard to show whenever the watched view is touched.
 */
package com.velvotro.chat.groupSelector;

import android.view.MotionEvent;
import android.view.View;

public final class ChatGroupDetailsSoftInputTouchListener implements View.OnTouchListener {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsSoftInputTouchListener(ChatGroupDetailsActivity chatGroupDetailsActivity) {
        this.activity = chatGroupDetailsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 5 = SOFT_INPUT_STATE_ALWAYS_VISIBLE
        this.activity.getWindow().setSoftInputMode(5);
        // Returning false leaves the touch unconsumed, so the view still gets its normal handling,
        // such as focus.
        return false;
    }
}
