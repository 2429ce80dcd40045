package com.velvotro.offer.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the slider's timer going on from the page the member swiped to.
 */
public final class SliderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final SliderSubscriber subscriber;

    public SliderPageChangeListener(SliderSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onPageSelected(int position) {
        subscriber.activity.flg = position;
    }
}
