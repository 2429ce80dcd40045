/*
 * Document tap handler for the group-chat adapter: reports the captured file's path through the
 * adapter's chatInterFace onDocClick.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;

import java.io.File;

final class ChatDataGroupAdapterMyDocClickListener
implements View.OnClickListener {
    private final File file;
    private final ChatDataGroupAdapter adapter;

    @Override
    public final void onClick(View view) {
        // A null chatInterFace makes the click do nothing.
        if (this.adapter.chatInterFace != null) {
            this.adapter.chatInterFace.onDocClick(this.file.getPath());
        }
    }

    ChatDataGroupAdapterMyDocClickListener(ChatDataGroupAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
}
