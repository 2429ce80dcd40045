package com.velvotro.timeline;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The like call's subscriber, moved out of SingleFeedActivity; its split-out
 * SingleFeedActivityRefreshRunnable takes it; its own code runs: the caller is told the feed changed.
 */
public class SingleFeedLikeSubscriber extends Subscriber<Object> {
    public final SingleFeedActivity activity;

    public SingleFeedLikeSubscriber(SingleFeedActivity activity) {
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
    public void onNext(Object o) {
        CommonResponse resource = (CommonResponse) o;
        onNext();

    }

    // A helper overload, not a Subscriber callback. RESULT_OK tells the caller that
    // feed data changed.
    public void onNext() {
        Intent i = new Intent();
        activity.setResult(Activity.RESULT_OK, i);
    }
}
