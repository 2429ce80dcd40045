/*
 * Runs after a group write succeeds. It copies the new name and profile into the activity's
 * recentChat and sets that as the activity result under "recentChatEdit".
 */
package com.velvotro.fireChat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;

public final class GroupProfileActivityCreateGroupSuccessListener implements OnSuccessListener<Void> {
    public final GroupProfileActivity activity;
    public final String groupName;
    public final String groupProfile;

    @Override
    public final void onSuccess(Void result) {
        GroupProfileActivity groupProfileActivity = this.activity;
        String name = this.groupName;
        String profile = this.groupProfile;
        // Both fields are changed on the shared recentChat object, so a later back press sends
        // these updated values as well.
        groupProfileActivity.recentChat.setRecentGroupName(name);
        groupProfileActivity.recentChat.setRecentGroupProfile(profile);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recentChatEdit", groupProfileActivity.recentChat);
        intent.putExtras(bundle);
        // Only the result is set and the screen stays open, so the caller sees this result once
        // the activity later finishes.
        groupProfileActivity.setResult(Activity.RESULT_OK, intent);
    }

    public GroupProfileActivityCreateGroupSuccessListener(GroupProfileActivity groupProfileActivity, String groupName, String groupProfile) {
        this.activity = groupProfileActivity;
        this.groupName = groupName;
        this.groupProfile = groupProfile;
    }
}
