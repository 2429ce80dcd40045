package com.velvotro.NewProfile;

import com.velvotro.networkResponce.ProfilePicResponse;

import rx.Subscriber;

/**
 * The photo upload's answer, under the name its split-out runnables use: NewProfilePicRunnable stores and shows
 * the new picture (also in the dashboard's header); an error only stops the loader.
 */
public class NewProfileFragment$4 extends Subscriber {
    public final NewProfileFragment this$0;

    public NewProfileFragment$4(NewProfileFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        if (this$0.isVisible()) {
            this$0.requireActivity().runOnUiThread(new NewProfileStopLoadingRunnable(this));
        }
    }

    @Override
    public void onNext(final Object t) {
        final ProfilePicResponse profilePicResponse = (ProfilePicResponse) t;
        if (this$0.isVisible()) {
            this$0.requireActivity().runOnUiThread(new NewProfilePicRunnable(this, profilePicResponse));
        }
    }
}
