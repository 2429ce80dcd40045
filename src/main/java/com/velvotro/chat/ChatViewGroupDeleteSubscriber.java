package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * The delete call's subscriber, under the name its split-out answer handler uses: the answer is
 * shown and the chat reloaded on the UI thread.
 */
public class ChatViewGroupDeleteSubscriber extends Subscriber {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupDeleteSubscriber(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.tools.hideLoading();
            Tools.log("retrofitCall", "onError: " + e.getMessage());
        });
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new ChatViewGroupDeleteResponseTask(this, (CommonResponse) o));
    }
}
