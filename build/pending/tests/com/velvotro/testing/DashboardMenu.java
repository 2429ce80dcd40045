package com.velvotro.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.adapter.HomeMenuAdapter;

import org.robolectric.Robolectric;

/** The dashboard of the signed-in member, with the home menu entry that names menuClick tapped. */
public final class DashboardMenu {

    public static DashBoardActivity open(String menuClick) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        TestBackend.idleUntil(() -> dashboard.recyclerView.getAdapter() != null && dashboard.recyclerView.getAdapter().getItemCount() > 0);
        HomeMenuAdapter menu = (HomeMenuAdapter) dashboard.recyclerView.getAdapter();
        int row = 0;
        while (!menu.list.get(row).getMenuClick().equals(menuClick)) {
            row++;
        }
        dashboard.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        dashboard.recyclerView.layout(0, 0, 1080, 20000);
        dashboard.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }
}
