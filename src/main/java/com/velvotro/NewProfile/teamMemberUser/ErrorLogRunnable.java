/*
 * Logs the localized message of the throwable given at construction, at error level, each time it
 * is run.
 */
package com.velvotro.NewProfile.teamMemberUser;

import android.util.Log;

public final class ErrorLogRunnable implements Runnable {
    public final Throwable error;

    @Override
    public final void run() {
        Log.e("###", "onError: " + this.error.getLocalizedMessage());
    }

    public ErrorLogRunnable(Throwable throwable) {
        this.error = throwable;
    }
}
