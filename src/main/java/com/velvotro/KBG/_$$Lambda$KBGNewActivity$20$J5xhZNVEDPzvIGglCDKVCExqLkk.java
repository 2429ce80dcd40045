package com.velvotro.KBG;

import com.velvotro.utils.FincasysDialog;

/**
 * Confirm handler for the already-played dialog. It stops the animation, timer and sound, then
 * closes the game screen.
 */
public final class _$$Lambda$KBGNewActivity$20$J5xhZNVEDPzvIGglCDKVCExqLkk implements FincasysDialog.FincasysDialogListener {
    public final KBGNewActivity$20 f$0;

    public _$$Lambda$KBGNewActivity$20$J5xhZNVEDPzvIGglCDKVCExqLkk(KBGNewActivity$20 subscriber) {
        this.f$0 = subscriber;
    }

    @Override
    public final void onClick(FincasysDialog finAlertDialog) {
        KBGNewActivity$20 subscriber = this.f$0;
        finAlertDialog.dismiss();
        if (subscriber.this$0.countDownAnimation != null) {
            subscriber.this$0.countDownAnimation.cancel();
        }
        if (subscriber.this$0.countDownTimer != null) {
            subscriber.this$0.countDownTimer.cancel();
        }
        // Each player is reset, then released, then the field is cleared so later null checks in
        // the activity skip it.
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
        subscriber.this$0.finish();
    }
}
