/*
 * Builds the block list on the owning activity from a response. On success the activity's
 * selectBlockAdapter is replaced with one built from the whole response and laid out by a
 * one-column GridLayoutManager. Taps on a block go to SelectBlockBlockClickInterface, which opens
 * the primary user registration screen.
 */
package com.velvotro.registration;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.BlockResponse;
import com.velvotro.utils.Tools;

/**
 * Shows the block list when the status is "200", otherwise the no-data text. The progress bar
 * becomes GONE in both cases.
 */
public final class SelectBlockBlocksResponseRunnable implements Runnable {
    public final BlockListSubscriber owner;
    public final BlockResponse blocksResponse;

    public SelectBlockBlocksResponseRunnable(BlockListSubscriber owner, BlockResponse blocksResponse) {
        this.owner = owner;
        this.blocksResponse = blocksResponse;
    }

    @Override
    public final void run() {
        BlockListSubscriber subscriber = this.owner;
        BlockResponse blocksResponse = this.blocksResponse;
        new Gson().toJson(blocksResponse);
        // getStatus must be non-null; a null status throws before the progress bar is hidden.
        if (blocksResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.owner.selectBlockActivityPs_bar.setVisibility(View.GONE);
            subscriber.owner.selectBlockActivitySelectblockrecycler.setVisibility(View.VISIBLE);
            subscriber.owner.selectBlockActivityTv_no_data.setVisibility(View.GONE);
            subscriber.owner.selectBlockActivitySelectblockrecycler.setHasFixedSize(true);
            // A span count of 1 makes the grid a single-column list; e.g. five blocks show as five
            // rows.
            GridLayoutManager grid = new GridLayoutManager(subscriber.owner, 1);
            subscriber.owner.selectBlockActivitySelectblockrecycler.setLayoutManager(grid);
            subscriber.owner.selectBlockAdapter = new SelectBlockAdapter(subscriber.owner, blocksResponse);
            subscriber.owner.selectBlockActivitySelectblockrecycler.setAdapter(subscriber.owner.selectBlockAdapter);
            // The interface is set on the newly assigned adapter, so this must follow the
            // assignment above; done earlier it would go to the previous adapter.
            subscriber.owner.selectBlockAdapter.setUpInterFace(new SelectBlockBlockClickInterface(subscriber));
        } else {
            Tools.toast(subscriber.owner, "" + blocksResponse.getMessage(), 1);
            subscriber.owner.selectBlockActivityPs_bar.setVisibility(View.GONE);
            subscriber.owner.selectBlockActivitySelectblockrecycler.setVisibility(View.GONE);
            subscriber.owner.selectBlockActivityTv_no_data.setVisibility(View.VISIBLE);
        }
    }
}
