/*
 * Handles the emoji list call on the UI thread. A non-empty helper list is cached in Paper under
 * "emojiHelperList". The parts of the first backspace entry are joined into one string and cached
 * under VariableBag.KEY_BACK, and then the activity builds its emoji view. A missing or empty list
 * hides both the emoji panel and its toggle icon. Errors are only logged.
 */
package com.velvotro.chat;

import android.view.View;

import com.velvotro.networkResponce.EmojiResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;
import rx.Subscriber;

/**
 * The emoji call's subscriber, moved out of ChatViewGroupActivity under the name its split-out
 * lambdas use; its own code runs: a non-empty list and the backspace key are stored and shown.
 */
public class ChatViewGroupEmojiSubscriber extends Subscriber {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupEmojiSubscriber(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> Tools.log("retrofitCall", "onError: " + e.getMessage()));
    }

    @Override
    public void onNext(Object o) {
        EmojiResponse emojiResponse = (EmojiResponse) o;
        activity.runOnUiThread(() -> {
            // Each level is checked for null before it is read, so a response without a list takes
            // the hiding branch instead of throwing.
            if (emojiResponse != null && emojiResponse.getEmojiHelperList() != null && emojiResponse.getEmojiHelperList().size() > 0) {
                Paper.book().write("emojiHelperList", emojiResponse.getEmojiHelperList());
                String keyBack = "";
                if (emojiResponse.getEmogiBackspace() != null && emojiResponse.getEmogiBackspace().size() > 0) {
                    // Only the first backspace entry is read, and its parts are joined in order:
                    // parts "a" and "b" give "ab".
                    for (int i = 0; i < emojiResponse.getEmogiBackspace().get(0).getI().size(); i++) {
                        keyBack = keyBack + emojiResponse.getEmogiBackspace().get(0).getI().get(i);
                    }

                    // A missing or empty backspace list leaves any previously stored KEY_BACK
                    // value unchanged.
                    Paper.book().write(VariableBag.KEY_BACK, keyBack);

                }
                activity.initEmojiView();

            } else {
                activity.rel_emojikey.setVisibility(View.GONE);
                activity.iv_keyboard_icon.setVisibility(View.GONE);
            }
        });

    }
}
