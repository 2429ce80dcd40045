package com.velvotro.offer.activity;

import com.velvotro.offer.responses.StoreOfferResponse;

import rx.Subscriber;

/**
 * One page request of StoreOffersActivity; refresh is true for a further page, which the shown list takes.
 */
public final class StoreOffersSubscriber extends Subscriber<StoreOfferResponse> {
    public final StoreOffersActivity activity;
    public final boolean refresh;

    public StoreOffersSubscriber(StoreOffersActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new StoreOffersErrorRunnable(this, e));
    }

    @Override
    public void onNext(StoreOfferResponse response) {
        activity.runOnUiThread(new StoreOffersResponseRunnable(this, response, refresh));
    }
}
