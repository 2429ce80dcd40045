package com.velvotro.fireChat;

import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;
import rx.Subscriber;

/**
 * The emoji call's subscriber, moved out of FireChatViewActivity under the name its split-out
 * FireChatEmojiLoadRunnable uses; its own code runs: only a non-empty list is stored and shown.
 */
public class FireChatViewActivity$24 extends Subscriber<EmojiResponse> {
    public final FireChatViewActivity this$0;

    public FireChatViewActivity$24(FireChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> Tools.log("getEmojies", e.getLocalizedMessage()));
    }

    @Override
    public void onNext(EmojiResponse response) {
        this$0.runOnUiThread(() -> {
            if (response.getEmojiHelperList() != null && response.getEmojiHelperList().size() > 0) {
                Paper.book().write("emojiHelperList", response.getEmojiHelperList());
                this$0.initEmojiView();
            }
        });
    }
}
