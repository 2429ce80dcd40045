/*
 * Shows the outcome of a request as a toast on the given activity's UI thread: the server message
 * on success, or the error text on failure.
 */
package com.velvotro.settings;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

public class SettingsSubscriber extends Subscriber {


    private final SettingsActivity activity;

    public SettingsSubscriber(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> Tools.toast(activity, e.getLocalizedMessage(), 0));
    }

    @Override
    public void onNext(Object commonResponce) {
        // Each emitted item must be a CommonResponse, or this cast throws.
        CommonResponse loginResponce = (CommonResponse) commonResponce;
        activity.runOnUiThread(() -> Tools.toast(activity, loginResponce.getMessage(), 0));
    }
}
