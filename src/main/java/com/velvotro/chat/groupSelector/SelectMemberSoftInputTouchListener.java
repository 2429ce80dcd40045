/*
 * Forces the soft keyboard to show on any touch of the watched view on the member selection
 * screen.
 */
package com.velvotro.chat.groupSelector;

import android.view.MotionEvent;
import android.view.View;

public final class SelectMemberSoftInputTouchListener implements View.OnTouchListener {
    public final SelectMemberActivity activity;

    public SelectMemberSoftInputTouchListener(SelectMemberActivity selectMemberActivity) {
        this.activity = selectMemberActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 5 = SOFT_INPUT_STATE_ALWAYS_VISIBLE
        this.activity.getWindow().setSoftInputMode(5);
        // Returning false lets the view handle the touch as usual.
        return false;
    }
}
