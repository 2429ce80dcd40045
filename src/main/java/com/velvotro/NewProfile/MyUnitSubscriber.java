/*
 * Handles the result of the unit request started by YourAboutInfoActivity.getMyUnits. On success
 * it caches the response with Paper under "myUnitResponse" and hides the loading indicator. On
 * error it logs the message and hides the indicator.
 */
package com.velvotro.NewProfile;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.networkResponce.MyUnitResponse;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

import rx.Subscriber;

public class MyUnitSubscriber extends Subscriber {
    private final YourAboutInfoActivity activity;
    private final boolean isMobileChange;

    public MyUnitSubscriber(YourAboutInfoActivity activity, boolean isMobileChange) {
        this.activity = activity;
        this.isMobileChange = isMobileChange;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Tools.log("**** Error - ", e.getMessage());
        activity.tools.stopLoading();
    }

    @SuppressLint({"SetJavaScriptEnabled", "CheckResult"})
    @Override
    public void onNext(Object response) {
        MyUnitResponse myUnitResponse = (MyUnitResponse) response;

        Gson gson = new Gson();
        String json = gson.toJson(myUnitResponse);
        Paper.book().write("myUnitResponse", myUnitResponse);

        activity.tools.stopLoading();

        // When the contact edit reported a mobile number change, the dashboard is started with
        // NEW_TASK and CLEAR_TASK, so the existing task, this activity included, is discarded.
        if (isMobileChange) {
            Intent intent = new Intent(activity, DashBoardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }

    }
}
