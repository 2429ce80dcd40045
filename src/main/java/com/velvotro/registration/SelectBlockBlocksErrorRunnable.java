/*
 * Handles a failed block request. It hides the progress bar and block list, shows the no-data text
 * and toasts the localized no-connection message, matching the non-200 branch of the block
 * response handler.
 */
package com.velvotro.registration;

import android.view.View;

import com.velvotro.utils.Tools;

public final class SelectBlockBlocksErrorRunnable implements Runnable {
    public final BlockListSubscriber owner;

    public SelectBlockBlocksErrorRunnable(BlockListSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BlockListSubscriber subscriber = this.owner;
        subscriber.owner.selectBlockActivityPs_bar.setVisibility(View.GONE);
        subscriber.owner.selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
        subscriber.owner.selectBlockActivityTv_no_data.setVisibility(View.VISIBLE);
        Tools.toast(subscriber.owner, subscriber.owner.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
    }
}
