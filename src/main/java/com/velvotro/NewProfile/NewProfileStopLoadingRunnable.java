/*
 * Hides the profile fragment's loading indicator, reached through the upload subscriber's fragment
 * reference, and does nothing else.
 */
package com.velvotro.NewProfile;

public final class NewProfileStopLoadingRunnable implements Runnable {
    public final NewProfilePicUploadSubscriber owner;

    @Override
    public final void run() {
        this.owner.fragment.tools.stopLoading();
    }

    public NewProfileStopLoadingRunnable(NewProfilePicUploadSubscriber owner) {
        super();
        this.owner = owner;
    }
}
