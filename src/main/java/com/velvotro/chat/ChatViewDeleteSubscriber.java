package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The delete call's subscriber, under the name its split-out handlers use: the answer and the
 * error are handled on the UI thread (ChatViewDeleteResponseTask, ChatViewDeleteErrorTask).
 */
public class ChatViewDeleteSubscriber extends Subscriber {
    public final ChatViewActivity activity;

    public ChatViewDeleteSubscriber(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(new ChatViewDeleteErrorTask(this, e));
    }

    @Override
    public void onNext(final Object commonResponce) {
        activity.runOnUiThread(new ChatViewDeleteResponseTask(this, (CommonResponse) commonResponce));
    }
}
