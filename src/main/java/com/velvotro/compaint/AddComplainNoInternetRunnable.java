package com.velvotro.compaint;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Offline path. It shows the message, cancels every notification from this manager and closes the
 * screen.
 */
public final class AddComplainNoInternetRunnable implements Runnable {
    public final AddComplain$1 owner;

    @Override // java.lang.Runnable
    public final void run() {
        AddComplain$1 add = this.owner;
        Tools.toast(add.this$0, add.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        add.this$0.isApiCall = true;
        // The null check covers the case where no notification manager was ever set up.
        if (add.this$0.mNotifyManager != null) {
            add.this$0.mNotifyManager.cancelAll();
        }
        add.this$0.tools.stopLoading();
        add.this$0.finish();
    }

    public AddComplainNoInternetRunnable(AddComplain$1 owner) {
        this.owner = owner;
    }
}
