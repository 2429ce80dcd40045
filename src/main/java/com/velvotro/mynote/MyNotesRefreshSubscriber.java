package com.velvotro.mynote;

import com.velvotro.networkResponce.CommonResponse;

import rx.Subscriber;

/**
 * A note change made from the list (delete): once the server answers, the list is loaded again.
 */
public final class MyNotesRefreshSubscriber extends Subscriber<CommonResponse> {
    public final MyNotesActivity activity;

    public MyNotesRefreshSubscriber(MyNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.tools.stopLoading();
        activity.runOnUiThread(new MyNotesLogErrorRunnable(this, e));
    }

    @Override
    public void onNext(CommonResponse commonResponse) {
        activity.runOnUiThread(new MyNotesReloadRunnable(this));
    }
}
