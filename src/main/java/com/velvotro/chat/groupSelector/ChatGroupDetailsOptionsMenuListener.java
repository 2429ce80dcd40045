/*
 * Forwards each popup menu click to the activity's onMenuItemSelected and always returns true to
 * mark the click as handled.
 */
package com.velvotro.chat.groupSelector;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ChatGroupDetailsOptionsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsOptionsMenuListener(ChatGroupDetailsActivity chatGroupDetailsActivity) {
        this.activity = chatGroupDetailsActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.onMenuItemSelected(menuItem);
        return true;
    }
}
