/*
 * Handles the three actions on a row of the member's classified list, reaching the fragment
 * through the subscriber's fragment field. A tap opens MyClassifiedDetailsActivity. Delete hands
 * the item and its position to the fragment's deleteClassifiedItem. Edit opens
 * AddMyClassifiedActivity with "isEdit" set to true. Both open and edit pass the item as a
 * Serializable under "listedItem".
 */
package com.velvotro.classified.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.velvotro.classified.activity.AddMyClassifiedActivity;
import com.velvotro.classified.activity.MyClassifiedDetailsActivity;
import com.velvotro.classified.adapter.MyClassFiedAdapter;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;

/**
 * A row of the member's classifieds: open its details, delete it, or edit it.
 */
public final class MyClassifiedItemClickListener implements MyClassFiedAdapter.ClickListener {
    public final MyClassifiedItemsSubscriber subscriber;

    public MyClassifiedItemClickListener(MyClassifiedItemsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void OnCLickListener(MyClassifiedItemsResponse.ListedItem listedItem, int postion) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listedItem", listedItem);
        subscriber.fragment.startActivity(new Intent(subscriber.fragment.getActivity(), MyClassifiedDetailsActivity.class).putExtras(bundle));
    }

    @Override
    public void onDelete(MyClassifiedItemsResponse.ListedItem listedItem, int postion) {
        // The adapter position is passed through unchanged alongside the item.
        subscriber.fragment.deleteClassifiedItem(listedItem, postion);
    }

    @Override
    public void onEdit(MyClassifiedItemsResponse.ListedItem listedItem, int postion) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listedItem", listedItem);
        // Unlike the edit path in MyClassifiedDetailsActivity, nothing is finished here, so
        // backing out of the edit screen returns to the list.
        subscriber.fragment.startActivity(new Intent(subscriber.fragment.getActivity(), AddMyClassifiedActivity.class)
                .putExtra("isEdit", true).putExtras(bundle));
    }
}
