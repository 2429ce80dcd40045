/*
 * Starts page requests from scrolling. On each scroll it checks, through the subscriber's
 * activity, that no request is running and the last adapter item is visible. It then calls
 * loadMore, which decides whether another page exists.
 */
package com.velvotro.offer.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * At the end of the list, asks CategoryOffersActivity for the next page.
 */
public final class CategoryOffersScrollListener extends RecyclerView.OnScrollListener {
    public final CategoryOffersSubscriber subscriber;

    public CategoryOffersScrollListener(CategoryOffersSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: with 10 items the check passes when position 9 is the last visible one.
        if (!subscriber.activity.isLoading && layoutManager != null
                && layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            subscriber.activity.loadMore();
        }
    }
}
