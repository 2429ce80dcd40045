/*
 * Handles a tap on an item in the all-classified list. If the filter card is open, the tap only
 * closes it; otherwise the tap opens the item details screen for the tapped item. The listener
 * reaches the fragment through the subscriber passed in at construction.
 */
package com.velvotro.classified.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velvotro.classified.activity.AllClassifiedItemDetailsActivity;
import com.velvotro.classified.adapter.AllClassifiedItemAdapter;
import com.velvotro.networkResponce.OtherClassifiedItemsResponse;

public final class AllClassifiedItemClickListener implements AllClassifiedItemAdapter.ClickListener {
    public final AllClassifiedItemsSubscriber subscriber;

    public AllClassifiedItemClickListener(AllClassifiedItemsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void OnCLickListener(OtherClassifiedItemsResponse.ListedItem listedItem, int i) {
        AllClassifiedItemsSubscriber subscriber = this.subscriber;
        // A tap while the filter card is open only closes the filter
        if (subscriber.fragment.cardFilter.getVisibility() == View.VISIBLE) {
            subscriber.fragment.view1.setVisibility(View.GONE);
            subscriber.fragment.cardFilter.setVisibility(View.GONE);
            return;
        }
        Bundle bundle = new Bundle();
        // The item goes to the details activity as a Serializable extra under the key listedItem,
        // so the receiving screen must read it with that same key.
        bundle.putSerializable("listedItem", listedItem);
        Intent intent = new Intent(subscriber.fragment.getActivity(), AllClassifiedItemDetailsActivity.class);
        intent.putExtras(bundle);
        subscriber.fragment.startActivity(intent);
    }
}
