package com.velvotro.chat;

import com.velvotro.utils.UploadSingleChatFile;

public final class _$$Lambda$ChatViewActivity$cO_m_nL8X9JccgaPYvkoXfxg1MA implements UploadSingleChatFile.UploadedInterface {
    public final ChatViewActivity f$0;
    public final int f$1;

    public _$$Lambda$ChatViewActivity$cO_m_nL8X9JccgaPYvkoXfxg1MA(ChatViewActivity chatViewActivity, int i) {
        this.f$0 = chatViewActivity;
        this.f$1 = i;
    }

    @Override // com.velvotro.utils.UploadSingleChatFile.UploadedInterface
    public final void uploaded(boolean isUploaded, String str) {
        ChatViewActivity chatViewActivity = this.f$0;
        int i = this.f$1;
        // Switches to the UI thread before touching views. The captured index i goes to the
        // postImagesToServer handler 21, and the returned string is dropped.
        chatViewActivity.runOnUiThread(() -> chatViewActivity._lambda$postImagesToServer$21$ChatViewActivity(isUploaded, i));
    }
}
