package com.velvotro.chat;

import android.util.Log;

import com.velvotro.networkResponce.MemberListResponse;

import rx.Observer;

/**
 * The member list call's observer, under the name its split-out answer handler uses: the answer is
 * shown on the UI thread.
 */
public class NewMessageMemberListObserver implements Observer {
    public final NewMessageListActivity outer;

    public NewMessageMemberListObserver(NewMessageListActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("retrofitCall", "onError: " + e.getMessage());
    }

    @Override
    public void onNext(final Object memberListchatResponce) {
        outer.runOnUiThread(new NewMessageMemberListTask(this, (MemberListResponse) memberListchatResponce));
    }
}
