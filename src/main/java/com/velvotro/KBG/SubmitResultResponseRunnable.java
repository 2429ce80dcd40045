/*
 * Applies a result-submission answer on the UI thread. Answers are disabled and the loader is
 * stopped on every path. Only a status equal to VariableBag.SUCCESS_CODE, ignoring case, dismisses
 * the score dialog, stops the sounds and timer and opens the result dialog. Any other status only
 * shows the server message and leaves the dialog open, so the player can see it.
 */
package com.velvotro.KBG;

import android.app.Dialog;

import com.google.gson.Gson;
import com.velvotro.networkResponce.KBGSubmitResultResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class SubmitResultResponseRunnable implements Runnable {
    public final SubmitResultSubscriber subscriber;
    public final KBGSubmitResultResponse response;
    public final Dialog dialog;

    public SubmitResultResponseRunnable(SubmitResultSubscriber subscriber, KBGSubmitResultResponse response, Dialog dialog) {
        this.subscriber = subscriber;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        subscriber.activity.disableAns();
        subscriber.activity.tools.stopLoading();
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(subscriber.activity, response.getMessage(), 2);
            dialog.dismiss();
            // Each player is reset and released only while it is playing. Its field is then
            // nulled, so later null checks in the activity skip it instead of reaching a released
            // player.
            if (subscriber.activity.tenSecondCountdown != null && subscriber.activity.tenSecondCountdown.isPlaying()) {
                subscriber.activity.tenSecondCountdown.reset();
                subscriber.activity.tenSecondCountdown.release();
                subscriber.activity.tenSecondCountdown = null;
            }
            if (subscriber.activity.backgroundMusic != null && subscriber.activity.backgroundMusic.isPlaying()) {
                subscriber.activity.backgroundMusic.reset();
                subscriber.activity.backgroundMusic.release();
                subscriber.activity.backgroundMusic = null;
            }
            // Cancelled before dialogResult, so no further ticks run once the result is shown.
            if (subscriber.activity.countDownTimer != null) {
                subscriber.activity.countDownTimer.cancel();
            }
            subscriber.activity.dialogResult(response);
            return;
        }
        Tools.toast(subscriber.activity, response.getMessage(), 1);
    }
}
