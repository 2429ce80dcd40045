package com.velvotro.registration;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The registration call's subscriber, under the name its split-out handlers use: the answer goes to the form's UI
 * thread, where success opens login and a failure is shown.
 */
public class RegistrationSubscriber extends Subscriber<CommonResponse> {
    public final PrimaryUserRegistrationActivity owner;

    public RegistrationSubscriber(PrimaryUserRegistrationActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.runOnUiThread(() -> {
            owner.tools.stopLoading();
            Tools.toast(owner, e.getLocalizedMessage(), VariableBag.ERROR);
        });
    }

    @Override
    public void onNext(CommonResponse response) {
        owner.runOnUiThread(new PrimaryUserRegisterResponseRunnable(this, response));
    }
}
