/*
 * Applies the create-group server response. A status of "200", matched ignoring case, passes the
 * returned message and strGrouName to createGroupRecentOnFireBase, shows the message and finishes
 * CreateGroupSelectMemberActivity. Any other status only shows the message.
 */
package com.velvotro.fireChat.createGroup;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class CreateGroupCommonResponseRunnable implements Runnable {
    public final CreateGroupSelectMemberActivityCreateGroupSubscriber subscriber;
    public final CommonResponse commonResponse;

    public CreateGroupCommonResponseRunnable(CreateGroupSelectMemberActivityCreateGroupSubscriber createGroupSubscriber, CommonResponse commonResponse) {
        this.subscriber = createGroupSubscriber;
        this.commonResponse = commonResponse;
    }

    @Override
    public final void run() {
        CreateGroupSelectMemberActivityCreateGroupSubscriber createGroupSubscriber = this.subscriber;
        CommonResponse commonResponse = this.commonResponse;
        new Gson().toJson(commonResponse);
        int i = 1;
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            createGroupSubscriber.activity.createGroupRecentOnFireBase(commonResponse.getMessage(), createGroupSubscriber.activity.strGrouName);
            Tools.toast(createGroupSubscriber.activity, commonResponse.getMessage(), 2);
            createGroupSubscriber.activity.finish();
            // The return keeps the success path from also reaching the failure toast below.
            return;
        }
        Tools.toast(createGroupSubscriber.activity, commonResponse.getMessage(), i);
    }
}
