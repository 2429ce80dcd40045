package com.velvotro.activity;

import com.velvotro.networkResponce.HomeMenuResponse;

import rx.Subscriber;

/**
 * getAppMenu's answer (the dashboard's home-menu subscriber, which DashBoardHomeMenuRunnable and
 * DashBoardMenuClickListener take), applied on the UI thread.
 */
public final class HomeMenuSubscriber extends Subscriber<HomeMenuResponse> {
    public final DashBoardActivity activity;

    public HomeMenuSubscriber(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(HomeMenuResponse homeMenuResponse) {
        activity.runOnUiThread(new DashBoardHomeMenuRunnable(this, homeMenuResponse));
    }

    @Override
    public void onCompleted() {
    }

    // Network errors are ignored, so whatever the cache step showed stays on screen.
    @Override
    public void onError(Throwable e) {
    }
}
