package com.velvotro.fireChat.createGroup;

import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;


import rx.Observer;

/**
 * The member list call's observer, under the name CreateGroupMemberListRunnable uses: the answer is shown on the UI
 * thread by that runnable.
 */
public class CreateGroupSelectMemberActivityMemberListObserver implements Observer<MemberListResponse> {
    public final CreateGroupSelectMemberActivity activity;

    public CreateGroupSelectMemberActivityMemberListObserver(CreateGroupSelectMemberActivity activity) {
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
    public void onNext(final MemberListResponse memberListchatResponce) {
        activity.runOnUiThread(new CreateGroupMemberListRunnable(this, memberListchatResponce));
    }
}
