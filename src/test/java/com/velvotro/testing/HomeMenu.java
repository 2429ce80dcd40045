package com.velvotro.testing;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.adapter.HomeMenuAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The member on the dashboard: logs in, opens it, waits for the society's home menu and taps an entry by its title.
 */
public final class HomeMenu {

    private HomeMenu() {
    }

    public static DashBoardActivity open() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        TestBackend.idleUntil(() -> dashboard.recyclerView.getAdapter() instanceof HomeMenuAdapter);
        return dashboard;
    }

    /** Taps the entry; the screen it starts, if it starts one. */
    public static Intent tap(DashBoardActivity dashboard, String title) {
        RecyclerView menu = dashboard.recyclerView;
        int position = -1;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (title.equals(((HomeMenuAdapter) menu.getAdapter()).list.get(i).getMenuTitle())) {
                position = i;
            }
        }
        if (position < 0) {
            throw new AssertionError("no menu entry " + title);
        }
        menu.scrollToPosition(position);
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 20000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestBackend.idleUntil(() -> true);
        return shadowOf(dashboard).getNextStartedActivity();
    }
}
