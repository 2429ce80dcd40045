package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;

/**
 * The add-members call's subscriber: as the group creation's, but the answer is handled by
 * SelectMemberStatusResponseRunnable.
 */
public class SelectMemberAddMemberSubscriber extends SelectMemberCreateGroupSubscriber {

    public SelectMemberAddMemberSubscriber(SelectMemberActivity activity) {
        super(activity);
    }

    @Override
    public void onNext(Object commonResponce) {
        activity.runOnUiThread(new SelectMemberStatusResponseRunnable(this, (CommonResponse) commonResponce));
    }
}
