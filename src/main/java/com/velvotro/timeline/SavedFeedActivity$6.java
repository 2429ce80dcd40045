package com.velvotro.timeline;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Delegate;

import rx.Subscriber;

/**
 * The like call's subscriber, moved out of SavedFeedActivity under the name its split-out
 * SavedFeedActivity6RefreshRunnable uses; its own code runs: the main feed is refreshed.
 */
public class SavedFeedActivity$6 extends Subscriber<CommonResponse> {
    public final SavedFeedActivity this$0;

    public SavedFeedActivity$6(SavedFeedActivity host) {
        this.this$0 = host;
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
