/*
 * Popup-menu handler that opens CreateGroupSelectMemberActivity from ChatRecentMainActivity. It
 * does this for whichever menu item was clicked and passes the int extra "fromFlg" set to 1.
 */
package com.velvotro.fireChat;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.velvotro.fireChat.createGroup.CreateGroupSelectMemberActivity;

public final class CreateGroupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatRecentMainActivity activity;

    public CreateGroupMenuItemListener(ChatRecentMainActivity chatRecentMainActivity) {
        this.activity = chatRecentMainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChatRecentMainActivity chatRecentMainActivity = this.activity;
        Intent intent = new Intent(chatRecentMainActivity, CreateGroupSelectMemberActivity.class);
        intent.putExtra("fromFlg", 1);
        // The transition animation is applied through the activity's tools before startActivity
        // launches the screen.
        chatRecentMainActivity.tools.activity_anim(chatRecentMainActivity);
        chatRecentMainActivity.startActivity(intent);
        // Returning true marks the menu click as consumed.
        return true;
    }
}
