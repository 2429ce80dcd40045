package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The delete-group call, under the name its split-out handlers use: on "200" the screen closes with
 * isFinish true (ChatGroupDetailsFinishResponseRunnable); an error is shown
 * (ChatGroupDetailsErrorToastRunnable). The loader started by deleteGroup stops either way.
 */
public class ChatGroupDetailsActivity$4 extends Subscriber<CommonResponse> {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsActivity$4(ChatGroupDetailsActivity activity) {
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
