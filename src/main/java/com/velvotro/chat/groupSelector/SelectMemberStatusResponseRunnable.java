/*
 * Handles an add-member response: on status "200" it shows the server message and closes the
 * screen, and otherwise it shows the message and the screen stays. It stops no loading indicator.
 */
package com.velvotro.chat.groupSelector;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class SelectMemberStatusResponseRunnable implements Runnable {
    public final SelectMemberAddMemberSubscriber subscriber;
    public final CommonResponse response;

    public SelectMemberStatusResponseRunnable(SelectMemberAddMemberSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.response = commonResponse;
    }

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        new Gson().toJson(commonResponse);
        // The check is a case-insensitive text match, so a status such as " 200" with spaces does
        // not count as success.
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 2);
            subscriber.activity.finish();
            return;
        }
        Tools.toast(subscriber.activity, commonResponse.getMessage(), 1);
    }
}
