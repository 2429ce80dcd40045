/*
 * Receives one page reply for CategoryOffersActivity and posts it, or the error, to the UI thread
 * as a runnable. The refresh flag goes with it, so a first load and a further page can be told
 * apart there. onCompleted does nothing, so all handling happens in those two runnables.
 */
package com.velvotro.offer.activity;

import com.velvotro.offer.responses.CategoryOfferListResponse;

import rx.Subscriber;

/**
 * One page request of CategoryOffersActivity; refresh is true for a further page, which the shown list takes.
 */
public final class CategoryOffersSubscriber extends Subscriber<CategoryOfferListResponse> {
    public final CategoryOffersActivity activity;
    public final boolean refresh;

    public CategoryOffersSubscriber(CategoryOffersActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new CategoryOffersErrorRunnable(this, e));
    }

    @Override
    public void onNext(CategoryOfferListResponse response) {
        activity.runOnUiThread(new CategoryOffersResponseRunnable(this, response, refresh));
    }
}
