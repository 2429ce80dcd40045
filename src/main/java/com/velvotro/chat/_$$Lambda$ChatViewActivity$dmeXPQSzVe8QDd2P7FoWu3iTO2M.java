package com.velvotro.chat;

import android.content.Intent;
import android.view.View;

import com.velvotro.memberProfile.NewMemberDetailsActivity;

import java.util.Objects;

public final class _$$Lambda$ChatViewActivity$dmeXPQSzVe8QDd2P7FoWu3iTO2M implements View.OnClickListener {
    public final ChatViewActivity f$0;

    public _$$Lambda$ChatViewActivity$dmeXPQSzVe8QDd2P7FoWu3iTO2M(ChatViewActivity chatViewActivity) {
        this.f$0 = chatViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatViewActivity chatViewActivity = this.f$0;
        Objects.requireNonNull(chatViewActivity);
        // Opens the member profile for userId. Intent extras match by exact key, so "recidentId"
        // must stay in step with the key the receiver reads.
        Intent intent = new Intent(chatViewActivity, NewMemberDetailsActivity.class);
        intent.putExtra("recidentId", chatViewActivity.userId);
        chatViewActivity.startActivity(intent);
    }
}
