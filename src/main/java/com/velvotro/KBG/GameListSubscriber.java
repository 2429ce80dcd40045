/*
 * Receives the game list call's result, which is observed on a new thread. It posts each response
 * or error as a runnable to the activity's UI thread, where the views may be changed; completion
 * does nothing.
 */
package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGGameListResponse;

import rx.Subscriber;

/**
 * The getKbgGameList answer, handed to the UI thread.
 */
public class GameListSubscriber extends Subscriber<KBGGameListResponse> {
    public final KBGListNewActivity activity;

    public GameListSubscriber(KBGListNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new GameListErrorRunnable(this, e));
    }

    @Override
    public void onNext(KBGGameListResponse response) {
        activity.runOnUiThread(new GameListResponseRunnable(this, response));
    }
}
