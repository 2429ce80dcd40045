package com.velvotro.NewProfile;

/**
 * Only hides the loader; no message is shown for this outcome.
 */
public final class NewProfileStopLoadingRunnable implements Runnable {
    public final NewProfileFragment$4 owner;

    @Override
    public final void run() {
        this.owner.this$0.tools.stopLoading();
    }

    public NewProfileStopLoadingRunnable(NewProfileFragment$4 owner) {
        super();
        this.owner = owner;
    }
}
