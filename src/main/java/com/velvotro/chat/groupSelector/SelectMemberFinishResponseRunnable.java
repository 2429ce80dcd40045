/*
 * Handles a create-group response on the member selection screen. The loading indicator stops
 * first; a "200" status then shows the message and closes the screen, while any other status shows
 * the message and keeps the screen open.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class SelectMemberFinishResponseRunnable implements Runnable {
    public final SelectMemberCreateGroupSubscriber subscriber;
    public final CommonResponse response;

    public SelectMemberFinishResponseRunnable(SelectMemberCreateGroupSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.response = commonResponse;
    }

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        subscriber.activity.tools.stopLoading();
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 2);
            subscriber.activity.finish();
            // The return keeps the failure toast from also showing.
            return;
        }
        Tools.toast(subscriber.activity, commonResponse.getMessage(), 1);
    }
}
