package com.velvotro.NewProfile;

import com.velvotro.networkResponce.ProfilePicResponse;

import rx.Subscriber;

/**
 * The photo removal's answer, under the name its split-out runnables use: NewProfilePicRemovedRunnable stores and
 * shows the picture the server answers (none after a removal); an error only stops the loader.
 */
public class NewProfilePicRemoveSubscriber extends Subscriber {
    public final NewProfileFragment fragment;

    public NewProfilePicRemoveSubscriber(NewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new NewProfilePicRemoveStopLoadingRunnable(this));
        }
    }

    @Override
    public void onNext(final Object profilePicResponse) {
        final ProfilePicResponse response = (ProfilePicResponse) profilePicResponse;
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new NewProfilePicRemovedRunnable(this, response));
        }
    }
}
