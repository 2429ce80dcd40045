package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGGameListResponse;

import rx.Subscriber;

/**
 * The getKbgGameList answer, handed to the UI thread.
 */
public class KBGListNewActivity$1 extends Subscriber<KBGGameListResponse> {
    public final KBGListNewActivity this$0;

    public KBGListNewActivity$1(KBGListNewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$KBGListNewActivity$1$ImaErnpIH5rCtZYLYllSpMn4OcE(this, e));
    }

    @Override
    public void onNext(KBGGameListResponse response) {
        this$0.runOnUiThread(new _$$Lambda$KBGListNewActivity$1$xjd_H91R1UeQpk0DXnXhfUwai4g(this, response));
    }
}
