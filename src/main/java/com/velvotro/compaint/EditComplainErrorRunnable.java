package com.velvotro.compaint;

import com.velvotro.utils.Tools;

/**
 * Request failure. It sets isApiCall, stops the loader, shows the exception message, cancels all
 * notifications and closes the screen.
 */
public final class EditComplainErrorRunnable implements Runnable {
    public final EditComplainActivity$2 owner;
    public final Throwable throwable;

    @Override // java.lang.Runnable
    public final void run() {
        EditComplainActivity$2 parent = this.owner;
        Throwable t = this.throwable;

        parent.this$0.isApiCall = true;
        parent.this$0.tools.stopLoading();
        Tools.toast(parent.this$0, t.getMessage(), 1);

        if (parent.this$0.mNotifyManager != null) {
            parent.this$0.mNotifyManager.cancelAll();
        }
        parent.this$0.finish();
    }

    public EditComplainErrorRunnable(EditComplainActivity$2 parent, Throwable t) {
        this.owner = parent;
        this.throwable = t;
    }
}
