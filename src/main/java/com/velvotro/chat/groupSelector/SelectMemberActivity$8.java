package com.velvotro.chat.groupSelector;

import android.util.Log;

import com.velvotro.networkResponce.MemberListResponse;

import rx.Observer;

/**
 * The member list call's observer, under the name its split-out answer handler uses: the list is
 * shown on the UI thread by SelectMemberListRunnable.
 */
public class SelectMemberActivity$8 implements Observer {
    public final SelectMemberActivity activity;

    public SelectMemberActivity$8(SelectMemberActivity activity) {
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
        activity.runOnUiThread(new SelectMemberListRunnable(this, (MemberListResponse) memberListchatResponce));
    }
}
