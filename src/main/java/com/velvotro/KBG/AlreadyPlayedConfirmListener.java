/*
 * Handles the confirm tap of a FincasysDialog for the quiz screen reached through a
 * QuestionSubscriber. It dismisses the dialog, cancels the countdown animation and timer, frees
 * whichever sound players are playing, and finishes the screen.
 */
package com.velvotro.KBG;

import com.velvotro.utils.FincasysDialog;

public final class AlreadyPlayedConfirmListener implements FincasysDialog.FincasysDialogListener {
    public final QuestionSubscriber subscriber;

    public AlreadyPlayedConfirmListener(QuestionSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onClick(FincasysDialog finAlertDialog) {
        finAlertDialog.dismiss();
        if (subscriber.activity.countDownAnimation != null) {
            subscriber.activity.countDownAnimation.cancel();
        }
        if (subscriber.activity.countDownTimer != null) {
            subscriber.activity.countDownTimer.cancel();
        }
        // A player that exists but is not playing is left alone here; KBGNewActivity.onDestroy
        // releases it once finish takes effect.
        if (subscriber.activity.tenSecondCountdown != null && subscriber.activity.tenSecondCountdown.isPlaying()) {
            subscriber.activity.tenSecondCountdown.reset();
            subscriber.activity.tenSecondCountdown.release();
            // Nulling the field keeps onDestroy from releasing the same player a second time.
            subscriber.activity.tenSecondCountdown = null;
        }
        if (subscriber.activity.backgroundMusic != null && subscriber.activity.backgroundMusic.isPlaying()) {
            subscriber.activity.backgroundMusic.reset();
            subscriber.activity.backgroundMusic.release();
            subscriber.activity.backgroundMusic = null;
        }
        subscriber.activity.finish();
    }
}
