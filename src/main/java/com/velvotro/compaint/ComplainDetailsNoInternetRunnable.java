package com.velvotro.compaint;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Offline path for the details screen. It hides the progress bar and the middle line (8 is
 * View.GONE) and shows the message as info, not as an error.
 */
public final class ComplainDetailsNoInternetRunnable implements Runnable {
    public final ComplainDetailsActivity$2 owner;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainDetailsActivity$2 parent = this.owner;
        parent.this$0.complainDetailsActivityPbar.setVisibility(8);
        parent.this$0.complainDetailsActivityMiddleLine.setVisibility(8);
        Tools.toast(parent.this$0, parent.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.INFO);
    }

    public ComplainDetailsNoInternetRunnable(ComplainDetailsActivity$2 parent) {
        this.owner = parent;
    }
}
