/*
 * Builds one dot view with the circle_unselected background, sized 15 by 15 using LinearLayout
 * parameters.
 */
package com.velvotro.facility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.velvotro.R;

import kotlin.jvm.functions.Function1;

class FacilityDetailsCircleUnselectedFunction implements Function1 {
    private final FacilityDetails details;

    FacilityDetailsCircleUnselectedFunction(FacilityDetails details) {
        this.details = details;
    }

    @Override
    public Object invoke(Object o) {
        FacilityDetails facilityDetails = details;

        // The argument must be a LinearLayout or this cast throws.
        LinearLayout it = (LinearLayout) o;

        Context context = facilityDetails;
        View view = new View(context);
        // Both sizes are raw pixels, not dp, so the dot looks smaller on denser screens.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);

        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }
}
