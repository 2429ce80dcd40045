package com.velvotro.KBG;

import android.app.Dialog;

import com.velvotro.networkResponce.KBGSubmitResultResponse;

import rx.Subscriber;

/**
 * The submitKbgResult answer, handed to the UI thread with the score dialog it came from.
 */
public class KBGNewActivity$21 extends Subscriber<KBGSubmitResultResponse> {
    public final KBGNewActivity this$0;
    public final Dialog dialog;

    public KBGNewActivity$21(KBGNewActivity activity, Dialog dialog) {
        this.this$0 = activity;
        this.dialog = dialog;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$KBGNewActivity$21$VL_pwE91mjQaEt2xBADwGGMuObI(this, e));
    }

    @Override
    public void onNext(KBGSubmitResultResponse response) {
        this$0.runOnUiThread(new _$$Lambda$KBGNewActivity$21$uwUVfv7SBmBHQPpXaBJYLso2yww(this, response, dialog));
    }
}
