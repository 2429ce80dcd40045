/*
 * Lets the description field scroll its own text inside a scrolling parent. On touch it stops the
 * parent from intercepting the gesture, and on finger-up it gives interception back.
 */
package com.velvotro.discussion;

import android.view.MotionEvent;
import android.view.View;

import com.velvotro.R;

public final class AddDiscussionActivityDescriptionTouchListener implements View.OnTouchListener
{

    /**
     * Holds no state, so a single shared instance serves every view.
     */
    public static final AddDiscussionActivityDescriptionTouchListener INSTANCE = new AddDiscussionActivityDescriptionTouchListener();

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Let the description field scroll by itself while it is being touched
        if (v.getId() == R.id.et_dis) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Returning false keeps the event flowing to the field itself.
        return false;
    }

}
