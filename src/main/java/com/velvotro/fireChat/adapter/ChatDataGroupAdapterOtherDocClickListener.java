/*
 * Sends the path of a fixed document file to the group adapter's chatInterFace when the view is
 * clicked.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;

import java.io.File;

final class ChatDataGroupAdapterOtherDocClickListener
implements View.OnClickListener {
    private final File file;
    private final ChatDataGroupAdapter adapter;

    @Override
    public final void onClick(View view) {
        // Guarded so that clicks arriving with no callback registered are dropped.
        if (this.adapter.chatInterFace != null) {
            this.adapter.chatInterFace.onDocClick(this.file.getPath());
        }
    }

    ChatDataGroupAdapterOtherDocClickListener(ChatDataGroupAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
}
