/*
 * On every touch, sets the activity window's soft-input mode to 5 and returns false, so the
 * touched view still handles the event.
 */
package com.velvotro.chat;

import android.view.MotionEvent;
import android.view.View;

public final class NewMessageSoftInputTouchListener implements View.OnTouchListener {
    public final NewMessageListActivity activity;

    public NewMessageSoftInputTouchListener(NewMessageListActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.getWindow().setSoftInputMode(5);
        return false;
    }
}
