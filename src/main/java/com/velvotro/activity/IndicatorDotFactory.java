/*
 * Kotlin one-argument function that makes an indicator dot for the dashboard: a plain View with
 * the unselected circle drawable as its background.
 */
package com.velvotro.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.velvotro.R;

import kotlin.jvm.functions.Function1;

public final class IndicatorDotFactory implements Function1 {
    public final DashBoardActivity activity;

    public IndicatorDotFactory(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        DashBoardActivity dashboardActivity = this.activity;
        View view = new View(dashboardActivity);
        // LayoutParams take pixels, so the dot is 15 px square whatever the screen density.
        view.setLayoutParams(new LinearLayout.LayoutParams(15, 15));
        view.setBackgroundResource(R.drawable.circle_unselected);
        return view;
    }
}
