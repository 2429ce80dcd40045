package com.velvotro.KBG;

import android.app.Dialog;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGSubmitResultResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Applies the result submission on the UI. Answers are locked and loading is stopped before the
 * status is checked, so this happens on every outcome.
 */
public final class _$$Lambda$KBGNewActivity$21$uwUVfv7SBmBHQPpXaBJYLso2yww implements Runnable {
    public final KBGNewActivity$21 f$0;
    public final KBGSubmitResultResponse f$1;
    public final Dialog f$2;

    public _$$Lambda$KBGNewActivity$21$uwUVfv7SBmBHQPpXaBJYLso2yww(KBGNewActivity$21 subscriber, KBGSubmitResultResponse response, Dialog dialog) {
        this.f$0 = subscriber;
        this.f$1 = response;
        this.f$2 = dialog;
    }

    @Override
    public final void run() {
        KBGNewActivity$21 subscriber = this.f$0;
        KBGSubmitResultResponse response = this.f$1;
        Dialog dialog = this.f$2;
        subscriber.this$0.disableAns();
        subscriber.this$0.tools.stopLoading();
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(subscriber.this$0, response.getMessage(), 2);
            // On success the answer dialog closes, and sound and the countdown stop before the
            // result dialog opens.
            dialog.dismiss();
            if (subscriber.this$0.tenSecondCountdown != null && subscriber.this$0.tenSecondCountdown.isPlaying()) {
                subscriber.this$0.tenSecondCountdown.reset();
                subscriber.this$0.tenSecondCountdown.release();
                subscriber.this$0.tenSecondCountdown = null;
            }
            if (subscriber.this$0.backgroundMusic != null && subscriber.this$0.backgroundMusic.isPlaying()) {
                subscriber.this$0.backgroundMusic.reset();
                subscriber.this$0.backgroundMusic.release();
                subscriber.this$0.backgroundMusic = null;
            }
            if (subscriber.this$0.countDownTimer != null) {
                subscriber.this$0.countDownTimer.cancel();
            }
            subscriber.this$0.dialogResult(response);
            return;
        }
        // On any other status only the message is shown. The dialog stays open, and the timer and
        // sound are left running.
        Tools.toast(subscriber.this$0, response.getMessage(), 1);
    }
}
