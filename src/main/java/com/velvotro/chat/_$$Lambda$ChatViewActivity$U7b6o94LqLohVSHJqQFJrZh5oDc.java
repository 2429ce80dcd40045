package com.velvotro.chat;

import com.velvotro.utils.UploadSingleChatFile;

public final class _$$Lambda$ChatViewActivity$U7b6o94LqLohVSHJqQFJrZh5oDc implements UploadSingleChatFile.UploadedInterface {
    public final ChatViewActivity f$0;
    public final int f$1;

    public _$$Lambda$ChatViewActivity$U7b6o94LqLohVSHJqQFJrZh5oDc(ChatViewActivity chatViewActivity, int i) {
        this.f$0 = chatViewActivity;
        this.f$1 = i;
    }

    @Override // com.velvotro.utils.UploadSingleChatFile.UploadedInterface
    public final void uploaded(boolean isUploaded, String str) {
        ChatViewActivity chatViewActivity = this.f$0;
        int i = this.f$1;
        // Switches to the UI thread before touching views. The captured index i goes to the
        // postDocToServer handler 25, and the returned string is dropped.
        chatViewActivity.runOnUiThread(() -> chatViewActivity._lambda$postDocToServer$25$ChatViewActivity(isUploaded, i));
    }
}
