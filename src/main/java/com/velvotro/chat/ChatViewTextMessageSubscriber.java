package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * The text message call's subscriber, under the name its split-out answer handler uses: on the UI
 * thread the reply target is cleared and, on "200", the chat reloads.
 */
public class ChatViewTextMessageSubscriber extends Subscriber {
    public final ChatViewActivity activity;

    public ChatViewTextMessageSubscriber(ChatViewActivity activity) {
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
    public void onNext(final Object commonResponce) {
        activity.runOnUiThread(new ChatViewTextMessageResponseTask(this, (CommonResponse) commonResponce));
    }
}
