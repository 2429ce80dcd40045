package com.velvotro.NewProfile;

import com.velvotro.networkResponce.LoginResponse;

import rx.Subscriber;

/**
 * Receives the answer to the new mobile's OTP and hands it on to the main thread.
 */
public class ContactInfoVerifySubscriber extends Subscriber<LoginResponse> {
    public final ContactInfoFragment fragment;

    public ContactInfoVerifySubscriber(ContactInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        fragment.requireActivity().runOnUiThread(new ContactInfoNoInternetRunnable(this, e));
    }

    @Override
    public void onNext(LoginResponse loginResponse) {
        fragment.requireActivity().runOnUiThread(new ContactInfoLoginResponseRunnable(this, loginResponse));
    }
}
