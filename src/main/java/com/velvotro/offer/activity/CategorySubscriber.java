package com.velvotro.offer.activity;

import com.velvotro.offer.responses.CategoryListResponse;

import rx.Subscriber;

/**
 * The offer categories request of OfferActivity: the answer fills the category row, a failure tells the user.
 */
public final class CategorySubscriber extends Subscriber<CategoryListResponse> {
    public final OfferActivity activity;

    public CategorySubscriber(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new CategoryErrorToastRunnable(this, e));
    }

    @Override
    public void onNext(CategoryListResponse response) {
        activity.runOnUiThread(new CategoryResponseRunnable(this, response));
    }
}
