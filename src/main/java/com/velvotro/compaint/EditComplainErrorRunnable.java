/*
 * Handles a failed edit request by marking isApiCall true, stopping the loader and showing the
 * throwable's message. It also cancels notifications when mNotifyManager exists, then closes the
 * screen. Every error ends the edit screen without setting a result.
 */
package com.velvotro.compaint;

import com.velvotro.utils.Tools;

public final class EditComplainErrorRunnable implements Runnable {
    public final EditComplainSubscriber owner;
    public final Throwable throwable;

    @Override
    public final void run() {
        owner.activity.isApiCall = true;
        owner.activity.tools.stopLoading();
        Tools.toast(owner.activity, throwable.getMessage(), 1);

        if (owner.activity.mNotifyManager != null) {
            owner.activity.mNotifyManager.cancelAll();
        }
        owner.activity.finish();
    }

    public EditComplainErrorRunnable(EditComplainSubscriber parent, Throwable t) {
        this.owner = parent;
        this.throwable = t;
    }
}
