/*
 * Applies a slider response to the dashboard when run: a usable response fills the infinite image
 * pager, wires its dot indicator and click handling, and starts auto-scroll. Whatever the status,
 * vendor, circular and member data are then set from the response, and it is cached with Paper
 * under sliderResponse.
 */
package com.velvotro.activity;

import com.google.gson.Gson;
import com.velvotro.adapter.ImageSliderInfiniteAdapter;
import com.velvotro.networkResponce.SliderResponse;

import io.paperdb.Paper;

public final class DashBoardSliderRunnable implements Runnable {
    private final DashBoardSliderSubscriber host;
    private final SliderResponse response;

    public DashBoardSliderRunnable(DashBoardSliderSubscriber host, SliderResponse sliderResponse) {
        this.host = host;
        this.response = sliderResponse;
    }

    @Override
    public final void run() {
        new Gson().toJson(this.response);
        // The pager is set up only for status "200", a non-empty slider list and sliderCheck true;
        // otherwise only the steps after this block run.
        if (this.response.getStatus().equalsIgnoreCase("200") && this.response.getSlider() != null && this.response.getSlider().size() > 0 && host.activity.sliderCheck) {
            // New items are appended to sliderImgs rather than replacing it, and the adapter is
            // built over that list.
            host.activity.sliderImgs.addAll(this.response.getSlider());
            DashBoardActivity activity = host.activity;
            ImageSliderInfiniteAdapter imageSliderInfiniteAdapter = new ImageSliderInfiniteAdapter(activity, activity.sliderImgs, true);
            host.activity.viewPager.setAdapter(imageSliderInfiniteAdapter);
            host.activity.indicator.setHighlighterViewDelegate(new DashBoardSelectedIndicatorFactory(host));
            host.activity.indicator.setUnselectedViewDelegate(new DashBoardUnselectedIndicatorFactory(host));
            host.activity.viewPager.setOnIndicatorProgress(new DashBoardPageScrollListener(host));
            DashBoardActivity dashBoard = host.activity;
            dashBoard.indicator.updateIndicatorCounts(dashBoard.viewPager.getIndicatorCount());
            host.activity.viewPager.resumeAutoScroll();
            imageSliderInfiniteAdapter.setUpInterface(new DashBoardSliderClickListener(host));
        }
        host.activity.setVendorAndCircularsAndMemberData(this.response);
        Paper.book().write("sliderResponse", this.response);
    }
}
