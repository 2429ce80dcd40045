/*
 * Opens an advertisement dialog for a tapped slider item through the dashboard's fragment manager;
 * a null slider is ignored, and the position argument is not used.
 */
package com.velvotro.activity;

import com.velvotro.adapter.ImageSliderInfiniteAdapter;
import com.velvotro.fragment.AdvertismentDialogFragment;
import com.velvotro.networkResponce.SliderResponse;

public final class DashBoardSliderClickListener implements ImageSliderInfiniteAdapter.PagerClickInterface {
    private final DashBoardSliderSubscriber host;

    public DashBoardSliderClickListener(DashBoardSliderSubscriber host) {
        this.host = host;
    }

    @Override
    public final void click(int pos, SliderResponse.Slider slider) {
        if (slider != null) {
            new AdvertismentDialogFragment(slider).show(host.activity.getSupportFragmentManager(), "");
        }
    }
}
