/*
 * Takes the support desk's details from the server. Only while the fragment is visible does it
 * post them to the UI thread as a ContactsFincasysTeamResponseHandler, or a failure as a
 * ContactsFincasysNoInternetHandler.
 */
package com.velvotro.fragment;

import com.velvotro.networkResponce.FincasysTeamResponse;

import rx.Subscriber;

/**
 * The support desk's answer, handed to the UI thread while the fragment shows.
 */
public final class ContactsFincasysTeamSubscriber extends Subscriber<FincasysTeamResponse> {
    public final ContactsFincasysFragment fragment;

    public ContactsFincasysTeamSubscriber(ContactsFincasysFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Every failure goes to the no-internet handler whatever its cause, and the throwable
        // itself is not passed on.
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new ContactsFincasysNoInternetHandler(this));
        }
    }

    @Override
    public void onNext(FincasysTeamResponse response) {
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new ContactsFincasysTeamResponseHandler(this, response));
        }
    }
}
