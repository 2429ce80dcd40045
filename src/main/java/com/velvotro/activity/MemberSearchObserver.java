/*
 * Raw rx Observer for the member-list call. Each onNext casts the value to MemberListResponse and
 * posts a MemberSearchResponseRunnable to the activity's UI thread. Errors are only logged, and
 * completion does nothing.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;

import rx.Observer;

/**
 * getMemberList's answer (the member search's subscriber, which MemberSearchResponseRunnable
 * takes), applied on the UI thread.
 */
public final class MemberSearchObserver implements Observer {
    public final SearchMemberActivity activity;

    public MemberSearchObserver(SearchMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Tools.log("##", e.getMessage());
    }

    @Override
    public void onNext(final Object memberListchatResponce) {
        // A value of any other type throws ClassCastException here, before anything is posted.
        activity.runOnUiThread(new MemberSearchResponseRunnable(this, (MemberListResponse) memberListchatResponce));
    }
}
