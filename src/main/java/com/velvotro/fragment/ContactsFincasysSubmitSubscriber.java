/*
 * Takes the server's answer to a sent support message. Only while the fragment is visible does it
 * post that answer to the UI thread as a ContactsFincasysSubmitResponseHandler, or a failure as a
 * ContactsFincasysSubmitErrorHandler.
 */
package com.velvotro.fragment;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The answer to a sent support message, handed to the UI thread while the fragment shows.
 */
public final class ContactsFincasysSubmitSubscriber extends Subscriber<CommonResponse> {
    public final ContactsFincasysFragment fragment;

    public ContactsFincasysSubmitSubscriber(ContactsFincasysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // If the fragment is hidden or detached, the result is dropped before requireActivity
        // could throw for a missing activity.
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new ContactsFincasysSubmitErrorHandler(this, e));
        }
    }

    @Override
    public void onNext(CommonResponse response) {
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new ContactsFincasysSubmitResponseHandler(this, response));
        }
    }
}
