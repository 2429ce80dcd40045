package com.velvotro.fireChat.createGroup;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.VariableBag;

import android.widget.Toast;

import rx.Subscriber;

/**
 * The group creation call's subscriber, under the name CreateGroupCommonResponseRunnable and
 * CreateGroupToastErrorRunnable use; its own code runs: on success the group's recent entry is
 * created with the returned icon address.
 */
public class CreateGroupSelectMemberActivityCreateGroupSubscriber extends Subscriber<CommonResponse> {
    public final CreateGroupSelectMemberActivity activity;

    public CreateGroupSelectMemberActivityCreateGroupSubscriber(CreateGroupSelectMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.tools.stopLoading();
            Toast.makeText(activity, "Failed to create group", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onNext(CommonResponse commonResponce) {
        activity.tools.stopLoading();
        activity.runOnUiThread(() -> {
            if (VariableBag.SUCCESS_CODE.equals(commonResponce.getStatus())) {
                activity.createGroupRecentOnFireBase(commonResponce.getUrl(), activity.strGrouName);
            }
        });
    }
}
