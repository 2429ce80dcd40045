package com.velvotro.registration;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.BlockResponse;
import com.velvotro.utils.Tools;

/**
 * Shows the block list when the status is "200", otherwise the no-data text. The progress bar
 * becomes GONE (8) in both cases.
 */
public final class SelectBlockBlocksResponseRunnable implements Runnable {
    public final SelectBlockRegistrationActivity$1 owner;
    public final BlockResponse blocksResponse;

    public SelectBlockBlocksResponseRunnable(SelectBlockRegistrationActivity$1 owner, BlockResponse blocksResponse) {
        this.owner = owner;
        this.blocksResponse = blocksResponse;
    }

    @Override
    public final void run() {
        SelectBlockRegistrationActivity$1 subscriber = this.owner;
        BlockResponse blocksResponse = this.blocksResponse;
        new Gson().toJson(blocksResponse);
        if (blocksResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.this$0.selectBlockActivityPs_bar.setVisibility(8);
            subscriber.this$0.selectBlockActivitySelectblockrecycler.setVisibility(0);
            subscriber.this$0.selectBlockActivityTv_no_data.setVisibility(8);
            subscriber.this$0.selectBlockActivitySelectblockrecycler.setHasFixedSize(true);
            // A span count of 1 lays the grid out as a single column.
            GridLayoutManager grid = new GridLayoutManager(subscriber.this$0, 1);
            subscriber.this$0.selectBlockActivitySelectblockrecycler.setLayoutManager(grid);
            // selectBlockAdapter is kept on the activity and replaced on every response. The click
            // interface has to be set on the new instance.
            subscriber.this$0.selectBlockAdapter = new SelectBlockAdapter(subscriber.this$0, blocksResponse);
            subscriber.this$0.selectBlockActivitySelectblockrecycler.setAdapter(subscriber.this$0.selectBlockAdapter);
            subscriber.this$0.selectBlockAdapter.setUpInterFace(new SelectBlockBlockClickInterface(subscriber));
        } else {
            Tools.toast(subscriber.this$0, "" + blocksResponse.getMessage(), 1);
            subscriber.this$0.selectBlockActivityPs_bar.setVisibility(8);
            subscriber.this$0.selectBlockActivitySelectblockrecycler.setVisibility(8);
            subscriber.this$0.selectBlockActivityTv_no_data.setVisibility(0);
        }
    }
}
