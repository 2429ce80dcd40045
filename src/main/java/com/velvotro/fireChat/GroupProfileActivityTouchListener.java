/*
 * On any touch of the view it sets the window's soft input mode and lets the touch go on.
 */
package com.velvotro.fireChat;

import android.view.MotionEvent;
import android.view.View;

public final class GroupProfileActivityTouchListener implements View.OnTouchListener {
    public final GroupProfileActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.getWindow().setSoftInputMode(5);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public GroupProfileActivityTouchListener(GroupProfileActivity groupProfileActivity) {
        this.activity = groupProfileActivity;
    }
}
