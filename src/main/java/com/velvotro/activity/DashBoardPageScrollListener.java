/*
 * Relays slider scroll progress to the dashboard indicator's onPageScrolled, unboxing the first
 * argument as an int and the second as a float; it always returns null.
 */
package com.velvotro.activity;

import kotlin.jvm.functions.Function2;

public final class DashBoardPageScrollListener implements Function2 {
    private final DashBoardSliderSubscriber host;

    public DashBoardPageScrollListener(DashBoardSliderSubscriber host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        host.activity.indicator.onPageScrolled(((Integer) obj).intValue(), ((Float) obj2).floatValue());
        return null;
    }
}
