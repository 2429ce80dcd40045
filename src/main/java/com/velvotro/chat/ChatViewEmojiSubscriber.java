package com.velvotro.chat;

import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Tools;

import java.util.List;

import io.paperdb.Paper;
import rx.Subscriber;

/**
 * The emoji call's subscriber, moved out of ChatViewActivity under the name its split-out
 * ChatViewEmojiGroupingTask uses; its own code runs: a non-empty list is stored and shown.
 */
public class ChatViewEmojiSubscriber extends Subscriber {
    public final ChatViewActivity activity;

    public ChatViewEmojiSubscriber(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(() -> Tools.log("retrofitCall", "onError: " + e.getMessage()));
    }

    @Override
    public void onNext(final Object emojiResponse) {
        final EmojiResponse response = (EmojiResponse) emojiResponse;
        activity.runOnUiThread(() -> {
            List<EmojiHelper> emojiHelperList = response.getEmojiHelperList();
            if (emojiHelperList != null && emojiHelperList.size() > 0) {
                Paper.book().write("emojiHelperList", emojiHelperList);
                activity.initEmojiView();
            } else {
                Tools.toast(activity, response.getMessage(), 2);
            }
        });
    }

}
