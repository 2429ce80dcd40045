package com.velvotro.NewProfile;

/**
 * Only hides the loader; no message is shown for this outcome.
 */
public final class NewProfileStopLoadingRunnableTwo implements Runnable {
    public final NewProfileFragment$5 owner;

    @Override
    public final void run() {
        this.owner.this$0.tools.stopLoading();
    }

    public NewProfileStopLoadingRunnableTwo(NewProfileFragment$5 owner) {
        super();
        this.owner = owner;
    }
}
