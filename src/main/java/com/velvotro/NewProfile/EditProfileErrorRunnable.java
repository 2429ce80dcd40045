/*
 * Forwards a request error to the static EditProfileCalls.apiCall callback; apiCall must be set
 * before this runs.
 */
package com.velvotro.NewProfile;

public final class EditProfileErrorRunnable implements Runnable {
    public final Throwable error;

    @Override
    public final void run() {
        EditProfileCalls.apiCall.onError(this.error);
    }

    public EditProfileErrorRunnable(Throwable error) {
        super();
        this.error = error;
    }
}
