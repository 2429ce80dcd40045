/*
 * Builds an unselected dot for the slider indicator: a fresh 15 by 15 pixel view with the
 * unselected circle background and, unlike the highlighted dot, LinearLayout parameters; the
 * argument is ignored.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.velvotro.R;

import kotlin.jvm.functions.Function1;

public final class DashBoardUnselectedIndicatorFactory implements Function1 {
    private final DashBoardSliderSubscriber host;

    public DashBoardUnselectedIndicatorFactory(DashBoardSliderSubscriber host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = new View(host.activity);
        view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }
}
