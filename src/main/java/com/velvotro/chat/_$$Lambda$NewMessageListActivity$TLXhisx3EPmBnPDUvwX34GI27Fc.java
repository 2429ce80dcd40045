package com.velvotro.chat;

import android.view.MotionEvent;
import android.view.View;

public final class _$$Lambda$NewMessageListActivity$TLXhisx3EPmBnPDUvwX34GI27Fc implements View.OnTouchListener {
    public final NewMessageListActivity activity;

    public _$$Lambda$NewMessageListActivity$TLXhisx3EPmBnPDUvwX34GI27Fc(NewMessageListActivity newMessageListActivity) {
        this.activity = newMessageListActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Mode 5 is SOFT_INPUT_STATE_ALWAYS_VISIBLE.
        this.activity.getWindow().setSoftInputMode(5);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
