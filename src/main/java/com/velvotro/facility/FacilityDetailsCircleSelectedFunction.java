/*
 * Builds one dot view with the circle_selected background, sized 15 by 15 using FrameLayout
 * parameters.
 */
package com.velvotro.facility;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.velvotro.R;

import kotlin.jvm.functions.Function1;

class FacilityDetailsCircleSelectedFunction implements Function1 {
    private final FacilityDetails details;

    FacilityDetailsCircleSelectedFunction(FacilityDetails details) {
        this.details = details;
    }

    @Override
    public Object invoke(Object o) {
        FacilityDetails facilityDetails = details;

        // The argument must be a FrameLayout or this cast throws.
        FrameLayout it = (FrameLayout) o;

        Context context = facilityDetails;
        View view = new View(context);
        // Both sizes are raw pixels, not dp, so the dot's physical size varies with screen
        // density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(15, 15);

        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.circle_selected);
        return view;
    }
}
