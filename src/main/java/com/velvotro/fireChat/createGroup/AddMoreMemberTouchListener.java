/*
 * On any touch, sets the activity's soft input mode to 5 (SOFT_INPUT_STATE_ALWAYS_VISIBLE) and
 * returns false, so the touched view still handles the event itself.
 */
package com.velvotro.fireChat.createGroup;

import android.view.MotionEvent;
import android.view.View;

public final class AddMoreMemberTouchListener implements View.OnTouchListener {
    public final AddMoreMemberGroupActivity activity;

    public AddMoreMemberTouchListener(AddMoreMemberGroupActivity addMoreMemberGroupActivity) {
        this.activity = addMoreMemberGroupActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.getWindow().setSoftInputMode(5);
        return false;
    }
}
