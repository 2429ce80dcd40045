/*
 * INSTANCE lets callers reuse one stateless object instead of creating a new listener each time a
 * slider needs one.
 */
package com.velvotro.facility;

import com.velvotro.networkResponce.FacilityFullDetailsResponse;

class FacilityDetailsPhotoClickListener implements FacilitySliderInfiniteAdapter.PagerClickInterface {
    static final FacilityDetailsPhotoClickListener INSTANCE = new FacilityDetailsPhotoClickListener();

    FacilityDetailsPhotoClickListener() {
    }


    @Override
    public void click(int position, FacilityFullDetailsResponse.FacilityPhoto model) {
        // Taps on slider photos are ignored.
    }
}
