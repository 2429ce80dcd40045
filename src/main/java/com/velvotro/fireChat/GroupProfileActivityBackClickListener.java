/*
 * Sends the group's current recentChat back to the screen that opened this one, then ends the
 * screen.
 */
package com.velvotro.fireChat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Back button: returns the current recentChat under "recentChatEdit" with RESULT_OK, then
 * closes the screen.
 */
public final class GroupProfileActivityBackClickListener implements View.OnClickListener {
    public final GroupProfileActivity activity;

    @Override
    public final void onClick(View view) {
        GroupProfileActivity groupProfileActivity = this.activity;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // This is the activity's own recentChat object, so any name or profile set on it earlier,
        // for example by the create-group success listener, goes back with it.
        bundle.putSerializable("recentChatEdit", groupProfileActivity.recentChat);
        intent.putExtras(bundle);
        // The result has to be set before finish() so that the caller receives it.
        groupProfileActivity.setResult(Activity.RESULT_OK, intent);
        groupProfileActivity.finish();
    }

    public GroupProfileActivityBackClickListener(GroupProfileActivity groupProfileActivity) {
        this.activity = groupProfileActivity;
    }
}
