/*
 * Touch listener that asks the activity's window to keep the soft keyboard always visible whenever
 * the view is touched.
 */
package com.velvotro.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class SearchMemberActivityTouchListener implements View.OnTouchListener {
    public final SearchMemberActivity activity;

    public SearchMemberActivityTouchListener(SearchMemberActivity searchMemberActivity) {
        this.activity = searchMemberActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
