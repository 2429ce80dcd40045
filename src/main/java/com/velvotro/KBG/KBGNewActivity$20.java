package com.velvotro.KBG;

import com.velvotro.networkResponce.KBGQuestionResponse;

import rx.Subscriber;

/**
 * The getKbgQuestion answer, handed to the UI thread.
 */
public class KBGNewActivity$20 extends Subscriber<KBGQuestionResponse> {
    public final KBGNewActivity this$0;

    public KBGNewActivity$20(KBGNewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new _$$Lambda$KBGNewActivity$20$LuRgVVSdOlQRKInLu4o1G0mNXkM(this, e));
    }

    @Override
    public void onNext(KBGQuestionResponse response) {
        this$0.runOnUiThread(new _$$Lambda$KBGNewActivity$20$tihNSAoyaw4948_HS9pf_sv8tTU(this, response));
    }
}
