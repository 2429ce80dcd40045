package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGGameResultHistoryResponse;

import rx.Subscriber;

/**
 * The getKbgGameResult answer, handed to the UI thread.
 */
public class KBGResultActivity$1 extends Subscriber<KBGGameResultHistoryResponse> {
    public final KBGResultActivity this$0;

    public KBGResultActivity$1(KBGResultActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$KBGResultActivity$1$kF607RLv8JOxbbPDbfZMJY6n5MU(this, e));
    }

    @Override
    public void onNext(KBGGameResultHistoryResponse response) {
        this$0.runOnUiThread(new _$$Lambda$KBGResultActivity$1$tHMRw9gUQh1m6F_e4cYg8J9SQIo(this, response));
    }
}
