/*
 * Runnable that starts a given Animation on a given TextView; AnimatedContentRunnable posts it
 * with an 80 ms delay so the subtitle slides in after the title.
 */
package com.velvotro.activity;

import android.view.animation.Animation;
import android.widget.TextView;

public final class StartAnimationRunnable implements Runnable {
    public final Animation animation;
    public final TextView view;

    public StartAnimationRunnable(TextView textView, Animation animation) {
        this.view = textView;
        this.animation = animation;
    }

    @Override
    public final void run() {
        this.view.startAnimation(this.animation);
    }
}
