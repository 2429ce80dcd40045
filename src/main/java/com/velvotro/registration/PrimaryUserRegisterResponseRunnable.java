package com.velvotro.registration;

import android.content.Intent;

import com.google.gson.Gson;
import com.velvotro.login.LoginActivity;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * Handles the registration reply. On status "200" the screen always closes. Any other status keeps
 * it open and shows the server message. A null reply only clears the loader.
 */
public final class PrimaryUserRegisterResponseRunnable implements Runnable {
    public final PrimaryUserRegistrationActivity$5 owner;
    public final CommonResponse result;

    public PrimaryUserRegisterResponseRunnable(PrimaryUserRegistrationActivity$5 owner, CommonResponse result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        PrimaryUserRegistrationActivity$5 subscriber = this.owner;
        CommonResponse result = this.result;
        new Gson().toJson(result);
        subscriber.this$0.tools.stopLoading();
        if (result != null && result.getStatus() != null && result.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.this$0, result.getMessage(), 2);
            // In the add-more flow the screen just closes. Otherwise, when from is "1", RESULT_OK
            // (-1) goes back to the caller, and any other value opens login.
            if (!subscriber.this$0.isAddMore) {
                if (subscriber.this$0.from.equalsIgnoreCase("1")) {
                    Intent it = new Intent();
                    subscriber.this$0.setResult(-1, it);
                } else {
                    subscriber.this$0.startActivity(new Intent(subscriber.this$0, LoginActivity.class));
                }
            }

            subscriber.this$0.finish();
        } else if (result != null) {
            Tools.toast(subscriber.this$0, "" + result.getMessage(), 1);
        }
    }
}
