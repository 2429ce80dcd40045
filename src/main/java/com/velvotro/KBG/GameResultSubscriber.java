/*
 * Receives the result history on an Rx worker thread and posts the response or the error to the
 * result screen's UI thread, where the runnables update its views.
 */
package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGGameResultHistoryResponse;

import rx.Subscriber;

/**
 * The getKbgGameResult answer, handed to the UI thread.
 */
public class GameResultSubscriber extends Subscriber<KBGGameResultHistoryResponse> {
    public final KBGResultActivity activity;

    public GameResultSubscriber(KBGResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion needs no work, because the runnables have already set the views.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new GameResultErrorRunnable(this, e));
    }

    @Override
    public void onNext(KBGGameResultHistoryResponse response) {
        activity.runOnUiThread(new GameResultResponseRunnable(this, response));
    }
}
