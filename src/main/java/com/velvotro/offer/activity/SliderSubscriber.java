package com.velvotro.offer.activity;

import com.velvotro.networkResponce.SliderResponse;

import rx.Subscriber;

/**
 * The slider request of OfferActivity: the answer fills the slider; without one the slider stays as it is.
 */
public final class SliderSubscriber extends Subscriber<SliderResponse> {
    public final OfferActivity activity;

    public SliderSubscriber(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(SliderResponse response) {
        activity.runOnUiThread(new SliderResponseRunnable(this, response));
    }
}
