package com.velvotro.fireChat;

import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;
import rx.Subscriber;

/**
 * The emoji call's subscriber, moved out of FireChatViewActivity (FireChatEmojiLoadRunnable names it);
 * its own code runs: only a non-empty list is stored and shown.
 */
public class FireChatEmojiSubscriber extends Subscriber<EmojiResponse> {
    public final FireChatViewActivity activity;

    public FireChatEmojiSubscriber(FireChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> Tools.log("getEmojies", e.getLocalizedMessage()));
    }

    @Override
    public void onNext(EmojiResponse response) {
        activity.runOnUiThread(() -> {
            if (response.getEmojiHelperList() != null && response.getEmojiHelperList().size() > 0) {
                Paper.book().write("emojiHelperList", response.getEmojiHelperList());
                activity.initEmojiView();
            }
        });
    }
}
