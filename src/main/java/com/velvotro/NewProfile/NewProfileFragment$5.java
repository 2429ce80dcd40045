package com.velvotro.NewProfile;

import com.velvotro.networkResponce.ProfilePicResponse;

import rx.Subscriber;

/**
 * The photo removal's answer, under the name its split-out runnables use: NewProfilePicRunnableTwo stores and
 * shows the picture the server answers (none after a removal); an error only stops the loader.
 */
public class NewProfileFragment$5 extends Subscriber {
    public final NewProfileFragment this$0;

    public NewProfileFragment$5(NewProfileFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        if (this$0.isVisible()) {
            this$0.requireActivity().runOnUiThread(new NewProfileStopLoadingRunnableTwo(this));
        }
    }

    @Override
    public void onNext(final Object profilePicResponse) {
        final ProfilePicResponse response = (ProfilePicResponse) profilePicResponse;
        if (this$0.isVisible()) {
            this$0.requireActivity().runOnUiThread(new NewProfilePicRunnableTwo(this, response));
        }
    }
}
