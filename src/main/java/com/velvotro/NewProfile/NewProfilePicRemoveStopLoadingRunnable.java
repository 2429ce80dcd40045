/*
 * Stops the fragment's loading indicator after a failed photo removal;
 * NewProfilePicRemoveSubscriber posts it to the UI thread.
 */
package com.velvotro.NewProfile;

public final class NewProfilePicRemoveStopLoadingRunnable implements Runnable {
    public final NewProfilePicRemoveSubscriber owner;

    @Override
    public final void run() {
        this.owner.fragment.tools.stopLoading();
    }

    public NewProfilePicRemoveStopLoadingRunnable(NewProfilePicRemoveSubscriber owner) {
        super();
        this.owner = owner;
    }
}
