package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The delete call's subscriber, under the name its split-out handlers use: the answer and the
 * error are handled on the UI thread (ChatViewActivity2ResponseTask, ChatViewActivity2ErrorTask).
 */
public class ChatViewActivity$2 extends Subscriber {
    public final ChatViewActivity activity;

    public ChatViewActivity$2(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(new ChatViewActivity2ErrorTask(this, e));
    }

    @Override
    public void onNext(final Object commonResponce) {
        activity.runOnUiThread(new ChatViewActivity2ResponseTask(this, (CommonResponse) commonResponce));
    }
}
