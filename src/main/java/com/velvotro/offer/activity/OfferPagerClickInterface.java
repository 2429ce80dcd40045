/*
 * Shows an advertisement dialog for a tapped slider on OfferActivity, but only when the slider has
 * a usable target. That means a trimmed page URL longer than four characters, a trimmed page
 * mobile longer than six, or a trimmed YouTube URL longer than three.
 */
package com.velvotro.offer.activity;

import com.velvotro.adapter.ViewPagerAdapter;
import com.velvotro.fragment.AdvertismentDialogFragment;
import com.velvotro.networkResponce.SliderResponse;

public final class OfferPagerClickInterface implements ViewPagerAdapter.PagerClickInterface {
    public final OfferActivity offerActivity;

    public OfferPagerClickInterface(OfferActivity offerActivity) {
        this.offerActivity = offerActivity;
    }

    @Override
    public final void click(int position, SliderResponse.Slider slider) {
        OfferActivity offerActivity = this.offerActivity;
        // Each field is checked for null before it is trimmed, so a missing field never throws.
        if ((slider.getPage_url() != null && slider.getPage_url().trim().length() > 4) || ((slider.getPage_mobile() != null && slider.getPage_mobile().trim().length() > 6) || (slider.getYoutubeUrl() != null && slider.getYoutubeUrl().trim().length() > 3))) {
            new AdvertismentDialogFragment(slider).show(offerActivity.getSupportFragmentManager(), "");
        }
    }
}
