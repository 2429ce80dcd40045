/*
 * Click handler tied to one document file: a tap passes that file's path to the owning adapter's
 * chatInterFace.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;

import java.io.File;

final class ChatDataAdapterMyDocClickListener
implements View.OnClickListener {
    private final File file;
    private final ChatDataAdapter adapter;

    @Override
    public final void onClick(View view) {
        // With no listener set, the tap is ignored instead of throwing.
        if (this.adapter.chatInterFace != null) {
            this.adapter.chatInterFace.onDocClick(this.file.getPath());
        }
    }

    ChatDataAdapterMyDocClickListener(ChatDataAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
}
