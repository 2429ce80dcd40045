/*
 * Fills the store strip of its activity from a store list response. On a 200 status with a
 * successful, non-empty payload it shows the view-all link and binds an adapter of the popular
 * stores, with a click listener that opens a store's offers. Otherwise the progress bar and the
 * list are hidden.
 */
package com.velvotro.offer.activity;

import android.view.View;

import com.velvotro.offer.adapter.StoreAdapter;
import com.velvotro.offer.responses.StoreListResponse;

public final class StoreResponseRunnable implements Runnable {
    public final StoreSubscriber subscriber;
    public final StoreListResponse response;

    public StoreResponseRunnable(StoreSubscriber storeSubscriber, StoreListResponse storeListResponse) {
        this.subscriber = storeSubscriber;
        this.response = storeListResponse;
    }

    @Override
    public final void run() {
        StoreSubscriber storeSubscriber = this.subscriber;
        StoreListResponse response = this.response;
        storeSubscriber.activity.progressBarStore.setVisibility(View.GONE);
        storeSubscriber.activity.rvStores.setVisibility(View.VISIBLE);
        // The response is stored before the status check, so failed responses are kept too.
        storeSubscriber.activity.storeResponse = response;
        if (response.getStatus().intValue() == 200 && response.getData().getSuccess() && response.getData().getStoreList().size() > 0) {
            storeSubscriber.activity.tvViewAllStores.setVisibility(View.VISIBLE);
            // Only popular stores are listed here
            for (int i = 0; i < response.getData().getStoreList().size(); i++) {
                // Only stores whose popular flag equals 1 are kept. If none qualify, the view-all
                // link still shows and the adapter binds an empty list. storeLists is appended to
                // and not cleared here.
                if (response.getData().getStoreList().get(i).getIsPopularStore().intValue() == 1) {
                    storeSubscriber.activity.storeLists.add(response.getData().getStoreList().get(i));
                }
            }
            storeSubscriber.activity.storeAdapter = new StoreAdapter(storeSubscriber.activity, storeSubscriber.activity.storeLists);
            storeSubscriber.activity.rvStores.setAdapter(storeSubscriber.activity.storeAdapter);
            storeSubscriber.activity.storeAdapter.setOnClickListener(new StoreClickListener(storeSubscriber));
            return;
        }
        storeSubscriber.activity.progressBarStore.setVisibility(View.GONE);
        storeSubscriber.activity.rvStores.setVisibility(View.GONE);
    }
}
