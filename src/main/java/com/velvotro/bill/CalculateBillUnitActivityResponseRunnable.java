/*
 * Handles the reply to the bill-unit calculation request. The branch is chosen by
 * stopLoadingToJsonAndStatusIs, which is given the activity's tools, the response and "200". On a
 * match the activity reports success to its caller, shows the server message and closes. Otherwise
 * it shows the server message and stays open.
 */
package com.velvotro.bill;

import android.app.Activity;
import android.content.Intent;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * On status "200" returns the status to the caller and closes the activity; otherwise shows the message.
 */
public final class CalculateBillUnitActivityResponseRunnable implements Runnable {
    public final CalculateBillSubscriber subscriber;
    public final CommonResponse response;

    public CalculateBillUnitActivityResponseRunnable(CalculateBillSubscriber subscriber, CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    @Override
    public final void run() {
        if (GeneratedOutlineSupport.stopLoadingToJsonAndStatusIs(this.subscriber.activity.tools, this.response, "200")) {
            // The status string goes back as the "status" extra with result RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("status", this.response.getStatus());
            // setResult must come before finish so the caller's result callback receives RESULT_OK
            // with this intent.
            this.subscriber.activity.setResult(Activity.RESULT_OK, intent);
            // Toast kind 2 is used on success and 0 on failure, both with the server message as
            // text.
            Tools.toast(this.subscriber.activity,
                    GeneratedOutlineSupport.newBuilder("").append(this.response.getMessage()).toString(), 2);
            this.subscriber.activity.finish();
        } else {
            // On any status other than "200" no result is set and the activity is not finished.
            Tools.toast(this.subscriber.activity,
                    GeneratedOutlineSupport.newBuilder("").append(this.response.getMessage()).toString(), 0);
        }
    }
}
