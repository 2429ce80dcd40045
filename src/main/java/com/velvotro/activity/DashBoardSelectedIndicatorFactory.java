/*
 * Builds the highlighted dot for the slider indicator: a fresh 15 by 15 pixel view with the
 * selected circle background and FrameLayout parameters, made on each call; the argument is
 * ignored.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.FrameLayout;

import com.velvotro.R;

import kotlin.jvm.functions.Function1;

public final class DashBoardSelectedIndicatorFactory implements Function1 {
    private final DashBoardSliderSubscriber host;

    public DashBoardSelectedIndicatorFactory(DashBoardSliderSubscriber host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = new View(host.activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(15, 15));
        view.setBackgroundResource(R.drawable.circle_selected);
        return view;
    }
}
