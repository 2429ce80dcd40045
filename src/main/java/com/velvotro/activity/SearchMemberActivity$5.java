package com.velvotro.activity;

import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;

import rx.Observer;

/**
 * getMemberList's answer (javac's name for the member search's subscriber, which SearchMemberActivity5ResponseRunnable
 * takes), applied on the UI thread.
 */
public final class SearchMemberActivity$5 implements Observer {
    public final SearchMemberActivity this$0;

    public SearchMemberActivity$5(SearchMemberActivity this$0) {
        this.this$0 = this$0;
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
        this$0.runOnUiThread(new SearchMemberActivity5ResponseRunnable(this, (MemberListResponse) memberListchatResponce));
    }
}
