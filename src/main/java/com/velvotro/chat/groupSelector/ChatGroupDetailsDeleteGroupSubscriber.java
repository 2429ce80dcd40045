package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The delete-group call's subscriber: on "200" the screen closes with isFinish true
 * (ChatGroupDetailsFinishResponseRunnable); an error is shown (ChatGroupDetailsErrorToastRunnable).
 * The loader started by deleteGroup stops either way.
 */
public class ChatGroupDetailsDeleteGroupSubscriber extends Subscriber<CommonResponse> {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsDeleteGroupSubscriber(ChatGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        activity.tools.stopLoading();
        activity.runOnUiThread(new ChatGroupDetailsErrorToastRunnable(this, e));
    }

    @Override
    public void onNext(final CommonResponse commonResponce) {
        activity.tools.stopLoading();
        activity.runOnUiThread(new ChatGroupDetailsFinishResponseRunnable(this, commonResponce));
    }
}
