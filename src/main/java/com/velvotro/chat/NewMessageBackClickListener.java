/*
 * Closes the new message list screen when the back button is tapped.
 */
package com.velvotro.chat;

import android.view.View;

public final class NewMessageBackClickListener implements View.OnClickListener {
    public final NewMessageListActivity activity;

    public NewMessageBackClickListener(NewMessageListActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
