package com.velvotro.NewProfile;

import com.velvotro.networkResponce.ProfilePicResponse;

import rx.Subscriber;

/**
 * The photo upload's answer, under the name its split-out runnables use: NewProfilePicRunnable stores and shows
 * the new picture (also in the dashboard's header); an error only stops the loader.
 */
public class NewProfilePicUploadSubscriber extends Subscriber {
    public final NewProfileFragment fragment;

    public NewProfilePicUploadSubscriber(NewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new NewProfileStopLoadingRunnable(this));
        }
    }

    @Override
    public void onNext(final Object t) {
        final ProfilePicResponse profilePicResponse = (ProfilePicResponse) t;
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(new NewProfilePicRunnable(this, profilePicResponse));
        }
    }
}
