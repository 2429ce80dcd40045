/*
 * Receives the group's member list from an RxJava call and hands each result to
 * ChatGroupDetailsMemberListRunnable on the activity's UI thread, while errors are only logged
 * under the "retrofitCall" tag.
 */
package com.velvotro.chat.groupSelector;

import android.util.Log;

import com.velvotro.networkResponce.MemberListResponse;

import rx.Observer;

/**
 * The group's member list call's observer: the list is shown on the UI thread by
 * ChatGroupDetailsMemberListRunnable.
 */
public class ChatGroupDetailsMemberListObserver implements Observer<MemberListResponse> {
    public final ChatGroupDetailsActivity activity;

    public ChatGroupDetailsMemberListObserver(ChatGroupDetailsActivity activity) {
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
        // onNext runs on whatever thread the call delivers on, so the runnable is posted to keep
        // view work on the UI thread.
        activity.runOnUiThread(new ChatGroupDetailsMemberListRunnable(this, memberListchatResponce));
    }
}
