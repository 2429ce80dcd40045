package com.velvotro.NewProfile;

import com.velvotro.networkResponce.LoginResponse;

import rx.Subscriber;

/**
 * Receives the answer to the new mobile's OTP and hands it on to the main thread.
 */
public class ContactInfoFragment$3 extends Subscriber<LoginResponse> {
    public final ContactInfoFragment this$0;

    public ContactInfoFragment$3(ContactInfoFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.requireActivity().runOnUiThread(new ContactInfoNoInternetRunnable(this, e));
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        this$0.requireActivity().runOnUiThread(new ContactInfoLoginResponseRunnable(this, loginResponse));
    }
}
