package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * The text message call's subscriber, moved out of ChatViewGroupActivity under the name its split-out
 * lambda uses; its own code runs: the list reloads on success, failure and error alike.
 */
public class ChatViewGroupTextMessageSubscriber extends Subscriber {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupTextMessageSubscriber(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.getChats();
            Tools.log("retrofitCall", "onError: " + e.getMessage());
        });
    }

    @Override
    public void onNext(Object o) {
        CommonResponse commonResponce = (CommonResponse) o;
        activity.runOnUiThread(() -> {
            if (commonResponce.getStatus().equalsIgnoreCase("200")) {
                activity.getChats();
            } else {
                activity.getChats();
            }
        });
    }
}
