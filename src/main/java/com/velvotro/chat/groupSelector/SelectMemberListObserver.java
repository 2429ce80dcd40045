/*
 * Receives a member list through a raw RxJava observer, casts it to MemberListResponse and posts
 * SelectMemberListRunnable to the activity's UI thread. A failure is only logged at error level.
 */
package com.velvotro.chat.groupSelector;

import android.util.Log;

import com.velvotro.networkResponce.MemberListResponse;

import rx.Observer;

/**
 * The member list call's observer: the list is shown on the UI thread by SelectMemberListRunnable.
 */
public class SelectMemberListObserver implements Observer {
    public final SelectMemberActivity activity;

    public SelectMemberListObserver(SelectMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {


        Log.e("retrofitCall", "onError: " + e);
    }

    @Override
    public void onNext(final Object memberListchatResponce) {
        // An item that is not a MemberListResponse throws ClassCastException here.
        activity.runOnUiThread(new SelectMemberListRunnable(this, (MemberListResponse) memberListchatResponce));
    }
}
