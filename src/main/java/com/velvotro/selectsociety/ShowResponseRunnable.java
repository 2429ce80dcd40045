/*
 * Runnable that handles the server reply to a society request on RequestYourSocietyActivity. It
 * stops the loading indicator, toasts the reply message and finishes the activity only when the
 * reply status equals VariableBag.SUCCESS_CODE.
 */
package com.velvotro.selectsociety;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class ShowResponseRunnable implements Runnable {
    public final CommonResponse response;
    public final RequestYourSocietyActivity.RequestSocietySubscriber subscriber;

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        Gson gson = new Gson();
        gson.toJson(commonResponse);
        this.subscriber.activity.tools.stopLoading();
        // The message is shown with the SUCCESS style whatever the status. Prefixing "" turns a
        // null message into "null".
        Tools.toast(this.subscriber.activity, "" + commonResponse.getMessage(), VariableBag.SUCCESS);
        // getStatus must be non-null here. If the code does not match, case ignored, the activity
        // stays open.
        if (commonResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            this.subscriber.activity.finish();
        }
    }

    public ShowResponseRunnable(RequestYourSocietyActivity.RequestSocietySubscriber subscriber, CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
