/*
 * Result callback for the add-classified request: it carries the server CommonResponse and, when
 * run, stops loading and reports the response message.
 */
package com.velvotro.classified.activity;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class AddClassifiedResultRunnable implements Runnable {
    public final AddMyClassifiedActivity.AddClassifiedSubscriber subscriber;
    public final CommonResponse response;

    public AddClassifiedResultRunnable(AddMyClassifiedActivity.AddClassifiedSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.response = commonResponse;
    }

    @Override
    public final void run() {
        // The serialized result is not used.
        new Gson().toJson(response);
        // Loading stops before the status check, so the indicator clears on both outcomes.
        subscriber.activity.tools.stopLoading();
        // Any letter case of "200" counts as success: the message is toasted with type 2 and the
        // activity is finished. Any other status toasts the same message with type 1 and leaves
        // the activity open.
        if (response.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.activity, response.getMessage(), 2);
            subscriber.activity.finish();
            return;
        }
        Tools.toast(subscriber.activity, response.getMessage(), 1);
    }
}
