/*
 * Moves the slider one page per timer tick, using the activity's flg as the page index and
 * sliderResponceSize as the bound.
 */
package com.velvotro.offer.activity;

public final class TimerTaskRunnable implements Runnable {
    public final OfferActivity.MyTimerTask timerTask;

    public TimerTaskRunnable(OfferActivity.MyTimerTask myTimerTask) {
        this.timerTask = myTimerTask;
    }

    @Override
    public final void run() {
        OfferActivity.MyTimerTask myTimerTask = this.timerTask;
        // Advance the slider, wrapping back to the first page at the end
        if (myTimerTask.activity.flg < myTimerTask.activity.sliderResponceSize) {
            myTimerTask.activity.viewPager.setCurrentItem(myTimerTask.activity.flg, true);
            myTimerTask.activity.flg++;
            return;
        }
        // Example with three sliders: the first three ticks show pages 0, 1 and 2. The fourth
        // resets flg to 0 and shows page 0, and the fifth shows page 0 again before moving on.
        myTimerTask.activity.flg = 0;
        myTimerTask.activity.viewPager.setCurrentItem(myTimerTask.activity.flg, true);
    }
}
