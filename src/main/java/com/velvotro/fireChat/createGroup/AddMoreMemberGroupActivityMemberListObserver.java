package com.velvotro.fireChat.createGroup;

import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;


import rx.Observer;

/**
 * The call for members not yet in the group, under the name AddMoreMemberListRunnable uses: the answer is shown on
 * the UI thread by that runnable.
 */
public class AddMoreMemberGroupActivityMemberListObserver implements Observer<Object> {
    public final AddMoreMemberGroupActivity activity;

    public AddMoreMemberGroupActivityMemberListObserver(AddMoreMemberGroupActivity activity) {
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
        final MemberListResponse memberListchat = (MemberListResponse) memberListchatResponce;

        activity.runOnUiThread(new AddMoreMemberListRunnable(this, memberListchat));
    }
}
