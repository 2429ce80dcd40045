/*
 * A shared, stateless click listener whose single instance can be attached wherever clicks should
 * do nothing.
 */
package com.velvotro.events;

import android.view.View;

public final class EventDetailsFirstClickListener implements View.OnClickListener {
    public static final EventDetailsFirstClickListener INSTANCE = new EventDetailsFirstClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are consumed without any action.
    }
}
