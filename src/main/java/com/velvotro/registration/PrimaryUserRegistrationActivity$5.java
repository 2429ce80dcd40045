package com.velvotro.registration;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The registration call's subscriber, under the name its split-out handlers use: the answer goes to the form's UI
 * thread, where success opens login and a failure is shown.
 */
public class PrimaryUserRegistrationActivity$5 extends Subscriber<CommonResponse> {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$5(PrimaryUserRegistrationActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(() -> {
            this$0.tools.stopLoading();
            Tools.toast(this$0, e.getLocalizedMessage(), VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(CommonResponse response) {
        this$0.runOnUiThread(new PrimaryUserRegisterResponseRunnable(this, response));
    }
}
