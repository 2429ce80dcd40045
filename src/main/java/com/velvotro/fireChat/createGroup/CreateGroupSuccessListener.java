/*
 * When the Task succeeds, logs "Recent Created/Updated", calls tools.stopLoading and finishes
 * CreateGroupSelectMemberActivity without setting a result, unlike the add-member success path.
 */
package com.velvotro.fireChat.createGroup;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CreateGroupSuccessListener implements OnSuccessListener {
    public final CreateGroupSelectMemberActivity activity;

    public CreateGroupSuccessListener(CreateGroupSelectMemberActivity createGroupSelectMemberActivity) {
        this.activity = createGroupSelectMemberActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CreateGroupSelectMemberActivity createGroupSelectMemberActivity = this.activity;
        Log.e("##", "Recent Created/Updated");
        createGroupSelectMemberActivity.tools.stopLoading();
        createGroupSelectMemberActivity.finish();
    }
}
