package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;

/**
 * The add-members call's subscriber, under the name its split-out answer handler uses: as the
 * group creation's, but the answer is handled by SelectMemberStatusResponseRunnable.
 */
public class SelectMemberActivity$6 extends SelectMemberActivity$5 {

    public SelectMemberActivity$6(SelectMemberActivity activity) {
        super(activity);
    }

    @Override
    public void onNext(Object commonResponce) {
        activity.runOnUiThread(new SelectMemberStatusResponseRunnable(this, (CommonResponse) commonResponce));
    }
}
