package com.velvotro.timeline;

import android.app.Activity;
import android.content.Intent;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * The like call's subscriber, moved out of SingleFeedActivity under the name its split-out
 * SingleFeedActivity5RefreshRunnable uses; its own code runs: the caller is told the feed changed.
 */
public class SingleFeedActivity$5 extends Subscriber<Object> {
    public final SingleFeedActivity this$0;

    public SingleFeedActivity$5(SingleFeedActivity host) {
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
    public void onNext(Object o) {
        CommonResponse resource = (CommonResponse) o;
        onNext();

    }

    // A helper overload, not a Subscriber callback. RESULT_OK tells the caller that
    // feed data changed.
    public void onNext() {
        Intent i = new Intent();
        this$0.setResult(Activity.RESULT_OK, i);
    }
}
