package com.velvotro.chat.groupSelector;

import android.util.Log;

import com.velvotro.networkResponce.MemberListResponse;

import rx.Observer;

/**
 * The group's member list call, under the name its split-out answer handler uses: the list is
 * shown on the UI thread by ChatGroupDetailsMemberListRunnable.
 */
public class ChatGroupDetailsActivity$6 implements Observer<MemberListResponse> {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsActivity$6(ChatGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.d("retrofitCall", "onError: " + e);
    }

    @Override
    public void onNext(final MemberListResponse memberListchatResponce) {
        activity.runOnUiThread(new ChatGroupDetailsMemberListRunnable(this, memberListchatResponce));
    }
}
