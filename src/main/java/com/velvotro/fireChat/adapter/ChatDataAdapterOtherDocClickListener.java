/*
 * On tap, hands the path of its captured document file to the owning adapter's chatInterFace
 * callback.
 */
package com.velvotro.fireChat.adapter;

import android.view.View;

import java.io.File;

final class ChatDataAdapterOtherDocClickListener
implements View.OnClickListener {
    private final File file;
    private final ChatDataAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The callback is read at click time, so a listener set after binding still gets taps, and
        // a null one drops them.
        if (this.adapter.chatInterFace != null) {
            this.adapter.chatInterFace.onDocClick(this.file.getPath());
        }
    }

    ChatDataAdapterOtherDocClickListener(ChatDataAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
}
