/*
 * Handles a slider tap reached through the slider subscriber: a trimmed page URL longer than four
 * characters, or a trimmed page mobile longer than six, opens the advertisement dialog.
 */
package com.velvotro.offer.activity;

import com.velvotro.adapter.ViewPagerAdapter;
import com.velvotro.fragment.AdvertismentDialogFragment;
import com.velvotro.networkResponce.SliderResponse;

public final class SliderPagerClickInterface implements ViewPagerAdapter.PagerClickInterface {
    public final SliderSubscriber subscriber;

    public SliderPagerClickInterface(SliderSubscriber sliderSubscriber) {
        this.subscriber = sliderSubscriber;
    }

    @Override
    public final void click(int position, SliderResponse.Slider slider) {
        SliderSubscriber sliderSubscriber = this.subscriber;
        // Unlike the activity-level listener, a YouTube URL on its own does not open the dialog
        // here.
        if ((slider.getPage_url() != null && slider.getPage_url().trim().length() > 4) || (slider.getPage_mobile() != null && slider.getPage_mobile().trim().length() > 6)) {
            new AdvertismentDialogFragment(slider).show(sliderSubscriber.activity.getSupportFragmentManager(), "");
        }
    }
}
