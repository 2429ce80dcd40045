/*
 * Forwards slider page-scroll events to the details screen's indicator and always returns null.
 */
package com.velvotro.facility;

import kotlin.jvm.functions.Function2;

class FacilityDetailsPageScrollFunction implements Function2 {
    private final FacilityDetails details;

    FacilityDetailsPageScrollFunction(FacilityDetails details) {
        this.details = details;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The untyped arguments must be an Integer position and a Float offset, or these casts
        // throw.
        Integer integer = (Integer) o;
        Float aFloat = (Float) o1;
        FacilityDetails pageScrolled = details;

        pageScrolled.indicator.onPageScrolled(integer, aFloat);
        return null;
    }
}
