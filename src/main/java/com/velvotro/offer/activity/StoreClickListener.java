/*
 * Opens the store offers screen for a tapped store row, passing the store as a serializable extra
 * under "storeList".
 */
package com.velvotro.offer.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.offer.adapter.StoreAdapter;
import com.velvotro.offer.responses.StoreListResponse;

public final class StoreClickListener implements StoreAdapter.OnClickListener {
    public final StoreSubscriber subscriber;

    public StoreClickListener(StoreSubscriber storeSubscriber) {
        this.subscriber = storeSubscriber;
    }

    @Override
    public final void onClick(int position, StoreListResponse.StoreList storeList) {
        StoreSubscriber storeSubscriber = this.subscriber;
        // The activity flag is cleared before the new screen starts, so repeat taps start nothing
        // until the flag is set true again.
        if (storeSubscriber.activity.isNewIntent) {
            storeSubscriber.activity.isNewIntent = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("storeList", storeList);
            Intent intent = new Intent(storeSubscriber.activity, StoreOffersActivity.class);
            intent.putExtras(bundle);
            storeSubscriber.activity.startActivity(intent);
        }
    }
}
