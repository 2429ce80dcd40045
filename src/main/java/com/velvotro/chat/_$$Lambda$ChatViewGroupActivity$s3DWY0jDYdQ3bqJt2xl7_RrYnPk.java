package com.velvotro.chat;

import android.view.View;

/**
 * Click handler that finishes the held ChatViewGroupActivity on any click of its view.
 */
public final class _$$Lambda$ChatViewGroupActivity$s3DWY0jDYdQ3bqJt2xl7_RrYnPk implements View.OnClickListener {
    public final ChatViewGroupActivity activity;

    public _$$Lambda$ChatViewGroupActivity$s3DWY0jDYdQ3bqJt2xl7_RrYnPk(ChatViewGroupActivity chatViewGroupActivity) {
        this.activity = chatViewGroupActivity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
