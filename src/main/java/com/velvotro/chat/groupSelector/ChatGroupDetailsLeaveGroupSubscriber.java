package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The leave-group call's subscriber. isSelf: the logged-in user leaves and the screen closes; else the
 * admin removed a member and the list reloads.
 */
public class ChatGroupDetailsLeaveGroupSubscriber extends Subscriber<CommonResponse> {
    public final ChatGroupDetailsActivity activity;
    public final boolean isSelf;

    public ChatGroupDetailsLeaveGroupSubscriber(ChatGroupDetailsActivity activity, boolean isSelf) {
        this.activity = activity;
        this.isSelf = isSelf;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(final Throwable e) {
        activity.runOnUiThread(new ChatGroupDetailsNoInternetErrorRunnable(this, e));
    }

    @Override
    public void onNext(final CommonResponse commonResponce) {
        activity.runOnUiThread(new ChatGroupDetailsSearchResponseRunnable(this, commonResponce, isSelf));
    }
}
