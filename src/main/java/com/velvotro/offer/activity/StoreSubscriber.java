package com.velvotro.offer.activity;

import com.velvotro.offer.responses.StoreListResponse;

import rx.Subscriber;

/**
 * The stores request of OfferActivity: the answer fills the popular stores row, a failure is logged.
 */
public final class StoreSubscriber extends Subscriber<StoreListResponse> {
    public final OfferActivity activity;

    public StoreSubscriber(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new StoreErrorLogRunnable(e));
    }

    @Override
    public void onNext(StoreListResponse response) {
        activity.runOnUiThread(new StoreResponseRunnable(this, response));
    }
}
