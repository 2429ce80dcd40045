package com.velvotro.timeline;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Delegate;

import rx.Subscriber;

/**
 * The like call's subscriber, moved out of SavedFeedActivity; its split-out
 * SavedFeedActivityRefreshRunnable takes it; its own code runs: the main feed is refreshed.
 */
public class SavedFeedLikeSubscriber extends Subscriber<CommonResponse> {
    public final SavedFeedActivity activity;

    public SavedFeedLikeSubscriber(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();

    }

    @Override
    public void onNext(CommonResponse commonResponce) {
        // The server reply only refreshes the main feed fragment. This list
        // was already updated locally below.
        onNext();
    }

    public void onNext() {
        if (Delegate.newsFeedFragment != null) {
            Delegate.newsFeedFragment.initCode(0,false,false);
        }
    }
}
