/*
 * Reacts to the add-complaint request failing to reach the server by showing the localized
 * no-internet message as an error and closing the screen. Before finish it marks isApiCall true,
 * cancels any shown notifications and stops the loader.
 */
package com.velvotro.compaint;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class AddComplainNoInternetRunnable implements Runnable {
    public final AddComplainSubscriber owner;

    @Override
    public final void run() {
        Tools.toast(owner.complain, owner.complain.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        owner.complain.isApiCall = true;
        // mNotifyManager is null-checked, so cancelAll is skipped when no manager was set up.
        if (owner.complain.mNotifyManager != null) {
            owner.complain.mNotifyManager.cancelAll();
        }
        owner.complain.tools.stopLoading();
        owner.complain.finish();
    }

    public AddComplainNoInternetRunnable(AddComplainSubscriber owner) {
        this.owner = owner;
    }
}
