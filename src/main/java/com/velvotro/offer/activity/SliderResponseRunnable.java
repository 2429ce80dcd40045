/*
 * Loads slider images into its activity's pager when a slider response arrives, then starts
 * auto-advance and attaches the tap and page-change listeners. All of this happens only on status
 * "200", a non-empty slider list and the activity's sliderCheck flag being set.
 */
package com.velvotro.offer.activity;

import com.google.gson.Gson;
import com.velvotro.adapter.ViewPagerAdapter;
import com.velvotro.networkResponce.SliderResponse;

import java.util.Timer;

public final class SliderResponseRunnable implements Runnable {
    public final SliderSubscriber subscriber;
    public final SliderResponse response;

    public SliderResponseRunnable(SliderSubscriber sliderSubscriber, SliderResponse sliderResponse) {
        this.subscriber = sliderSubscriber;
        this.response = sliderResponse;
    }

    @Override
    public final void run() {
        SliderSubscriber sliderSubscriber = this.subscriber;
        SliderResponse sliderResponse = this.response;
        new Gson().toJson(sliderResponse);
        if (sliderResponse.getStatus().equalsIgnoreCase("200") && sliderResponse.getSlider() != null && sliderResponse.getSlider().size() > 0 && sliderSubscriber.activity.sliderCheck) {
            sliderSubscriber.activity.sliderImgs.addAll(sliderResponse.getSlider());
            // sliderResponceSize is the bound that the timer's page step uses to wrap. Because
            // sliderImgs is appended to, it counts every slider added so far.
            sliderSubscriber.activity.sliderResponceSize = sliderSubscriber.activity.sliderImgs.size();
            sliderSubscriber.activity.viewPagerAdapter = new ViewPagerAdapter(sliderSubscriber.activity, sliderSubscriber.activity.sliderImgs);
            sliderSubscriber.activity.viewPager.setAdapter(sliderSubscriber.activity.viewPagerAdapter);
            sliderSubscriber.activity.timer = new Timer();
            // The Timer runs MyTimerTask on its own background thread, first after 2000 ms and
            // then every 4000 ms at a fixed rate.
            sliderSubscriber.activity.timer.scheduleAtFixedRate(sliderSubscriber.activity.new MyTimerTask(), 2000, 4000);
            sliderSubscriber.activity.viewPagerAdapter.setUpInterface(new SliderPagerClickInterface(sliderSubscriber));
            sliderSubscriber.activity.viewPager.addOnPageChangeListener(new SliderPageChangeListener(sliderSubscriber));
        }
    }
}
