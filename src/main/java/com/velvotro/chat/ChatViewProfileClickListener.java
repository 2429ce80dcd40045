/*
 * Opens the other member's details screen when the profile area of a chat is tapped, passing the
 * chat's userId.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

import com.velvotro.memberProfile.NewMemberDetailsActivity;

import java.util.Objects;

public final class ChatViewProfileClickListener implements View.OnClickListener {
    public final ChatViewActivity activity;

    public ChatViewProfileClickListener(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, NewMemberDetailsActivity.class);
        // The key is spelled "recidentId", and NewMemberDetailsActivity reads that exact key.
        intent.putExtra("recidentId", activity.userId);
        activity.startActivity(intent);
    }
}
