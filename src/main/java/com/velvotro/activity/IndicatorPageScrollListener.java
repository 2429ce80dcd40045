/*
 * Kotlin two-argument function that passes a page-scroll event, a position and a float offset, on
 * to the dashboard's indicator through onPageScrolled.
 */
package com.velvotro.activity;

import kotlin.jvm.functions.Function2;

public final class IndicatorPageScrollListener implements Function2 {
    public final DashBoardActivity activity;

    public IndicatorPageScrollListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments must be an Integer and then a Float; any other types throw
        // ClassCastException here.
        this.activity.indicator.onPageScrolled(((Integer) obj).intValue(), ((Float) obj2).floatValue());
        return null;
    }
}
