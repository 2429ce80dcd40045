/*
 * Starts the next page of a store's offers from scrolling. On each scroll it reads the activity
 * through the subscriber. When no request is running and the adapter's last item is visible, it
 * calls loadMore, which checks the page count itself.
 */
package com.velvotro.offer.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * At the end of the list, asks StoreOffersActivity for the next page.
 */
public final class StoreOffersScrollListener extends RecyclerView.OnScrollListener {
    public final StoreOffersSubscriber subscriber;

    public StoreOffersScrollListener(StoreOffersSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 20 offers shown, loadMore runs once position 19 is the last visible row.
        if (!subscriber.activity.isLoading && layoutManager != null
                && layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            subscriber.activity.loadMore();
        }
    }
}
