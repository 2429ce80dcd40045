package com.velvotro.activity;

import com.velvotro.networkResponce.HomeMenuResponse;

import rx.Subscriber;

/**
 * getAppMenu's answer (javac's name for the dashboard's home-menu subscriber, which DashBoardHomeMenuRunnable and
 * DashBoardMenuClickListener take), applied on the UI thread.
 */
public final class DashBoardActivity$23 extends Subscriber<HomeMenuResponse> {
    public final DashBoardActivity this$0;

    public DashBoardActivity$23(DashBoardActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onNext(HomeMenuResponse homeMenuResponse) {
        this$0.runOnUiThread(new DashBoardHomeMenuRunnable(this, homeMenuResponse));
    }

    @Override
    public void onCompleted() {
    }

    // Network errors are ignored, so whatever the cache step showed stays on screen.
    @Override
    public void onError(Throwable e) {
    }
}
