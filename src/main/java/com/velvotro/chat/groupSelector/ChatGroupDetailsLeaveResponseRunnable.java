/*
 * Handles the self-leave response. It stops the loading indicator, then on status "200" returns an
 * OK result with isFinish true and closes the screen; on any other status it shows the server
 * message.
 */
package com.velvotro.chat.groupSelector;

import android.app.Activity;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class ChatGroupDetailsLeaveResponseRunnable implements Runnable {
    public final ChatGroupDetailsSelfLeaveSubscriber subscriber;
    public final CommonResponse response;

    public ChatGroupDetailsLeaveResponseRunnable(ChatGroupDetailsSelfLeaveSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.response = commonResponse;
    }

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        // Loading stops before the status check, so it ends on both success and failure.
        subscriber.activity.tools.stopLoading();
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.activity.returnIntent.putExtra("isFinish", true);
            ChatGroupDetailsActivity chatGroupDetailsActivity = subscriber.activity;
            chatGroupDetailsActivity.setResult(Activity.RESULT_OK, chatGroupDetailsActivity.returnIntent);
            subscriber.activity.finish();
            // The return keeps the failure toast from showing on success.
            return;
        }
        Tools.toast(subscriber.activity, commonResponse.getMessage(), 1);
    }
}
