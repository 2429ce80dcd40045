/*
 * Applies the registration response. Status "200" toasts the message and then finishes the
 * activity. Before finishing, unless isAddMore is set, it either returns RESULT_OK to the caller
 * when from is "1" or opens LoginActivity. A non-200 response only toasts its message, and a null
 * response does nothing beyond stopping the loader.
 */
package com.velvotro.registration;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.login.LoginActivity;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class PrimaryUserRegisterResponseRunnable implements Runnable {
    public final RegistrationSubscriber owner;
    public final CommonResponse result;

    public PrimaryUserRegisterResponseRunnable(RegistrationSubscriber owner, CommonResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        RegistrationSubscriber subscriber = this.owner;
        CommonResponse result = this.result;
        new Gson().toJson(result);
        subscriber.owner.tools.stopLoading();
        if (result != null && result.getStatus() != null && result.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.owner, result.getMessage(), 2);
            if (!subscriber.owner.isAddMore) {
                // from must be non-null here, or equalsIgnoreCase throws; any value other than
                // "1", ignoring case, leads to the login screen.
                if (subscriber.owner.from.equalsIgnoreCase("1")) {
                    Intent it = new Intent();
                    subscriber.owner.setResult(Activity.RESULT_OK, it);
                } else {
                    subscriber.owner.startActivity(new Intent(subscriber.owner, LoginActivity.class));
                }
            }

            subscriber.owner.finish();
        } else if (result != null) {
            Tools.toast(subscriber.owner, "" + result.getMessage(), 1);
        }
    }
}
