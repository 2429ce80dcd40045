package com.velvotro.registration;

import com.velvotro.utils.Tools;

/**
 * Failure path of the block request. It hides the progress bar and the list, then shows the
 * no-data text and the no-connection message. The screen stays open.
 */
public final class SelectBlockBlocksErrorRunnable implements Runnable {
    public final SelectBlockRegistrationActivity$1 owner;

    public SelectBlockBlocksErrorRunnable(SelectBlockRegistrationActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SelectBlockRegistrationActivity$1 subscriber = this.owner;
        subscriber.this$0.selectBlockActivityPs_bar.setVisibility(8);
        subscriber.this$0.selectBlockActivitySelectblockrecycler.setVisibility(8);
        subscriber.this$0.selectBlockActivityTv_no_data.setVisibility(0);
        Tools.toast(subscriber.this$0, subscriber.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
    }
}
