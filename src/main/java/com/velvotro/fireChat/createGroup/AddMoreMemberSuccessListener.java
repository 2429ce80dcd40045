/*
 * When the Task succeeds, hands the newly added recent chats and user ids back to the activity
 * that started AddMoreMemberGroupActivity, then closes it.
 */
package com.velvotro.fireChat.createGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.Serializable;
import java.util.List;

public final class AddMoreMemberSuccessListener implements OnSuccessListener {
    public final AddMoreMemberGroupActivity activity;
    public final List newRecentChats;
    public final List newUserIds;

    public AddMoreMemberSuccessListener(AddMoreMemberGroupActivity addMoreMemberGroupActivity, List newRecentChats, List newUserIds) {
        this.activity = addMoreMemberGroupActivity;
        this.newRecentChats = newRecentChats;
        this.newUserIds = newUserIds;
    }

    @Override
    public final void onSuccess(Object obj) {
        AddMoreMemberGroupActivity addMoreMemberGroupActivity = this.activity;
        List list = this.newRecentChats;
        List list2 = this.newUserIds;
        Log.e("##", "Recent Created/Updated");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Both lists are cast to Serializable, so they must be a Serializable List implementation
        // or the cast throws; a receiver must read them under "recentChatNewMember" and
        // "userIdsNew".
        bundle.putSerializable("recentChatNewMember", (Serializable) list);
        bundle.putSerializable("userIdsNew", (Serializable) list2);
        intent.putExtras(bundle);
        // The RESULT_OK intent is set before finish so that it is delivered with the closing
        // activity; tools.stopLoading runs before finish as well.
        addMoreMemberGroupActivity.setResult(Activity.RESULT_OK, intent);
        addMoreMemberGroupActivity.tools.stopLoading();
        addMoreMemberGroupActivity.finish();
    }
}
