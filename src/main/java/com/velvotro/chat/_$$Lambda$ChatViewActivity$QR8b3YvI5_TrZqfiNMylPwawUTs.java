package com.velvotro.chat;

import com.velvotro.utils.UploadSingleChatFile;

public final class _$$Lambda$ChatViewActivity$QR8b3YvI5_TrZqfiNMylPwawUTs implements UploadSingleChatFile.UploadedInterface {
    public final ChatViewActivity f$0;
    public final int f$1;

    public _$$Lambda$ChatViewActivity$QR8b3YvI5_TrZqfiNMylPwawUTs(ChatViewActivity chatViewActivity, int i) {
        this.f$0 = chatViewActivity;
        this.f$1 = i;
    }

    @Override // com.velvotro.utils.UploadSingleChatFile.UploadedInterface
    public final void uploaded(boolean isUploaded, String str) {
        ChatViewActivity chatViewActivity = this.f$0;
        int i = this.f$1;
        // Switches to the UI thread before touching views. The captured index i goes to the
        // postImagesToServer handler 19, and the returned string is dropped.
        chatViewActivity.runOnUiThread(() -> chatViewActivity._lambda$postImagesToServer$19$ChatViewActivity(isUploaded, i));
    }
}
