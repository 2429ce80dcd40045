package com.velvotro.testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The games and events screens as the member reaches them: the dashboard's menu entry, then the screens it starts.
 * (The home menu grid does not load yet in the build, so the entry is opened as the dashboard routes it.)
 */
public final class DashboardMenu {

    /**
     * Logs the seeded member in, opens the dashboard and shows the fragment its menu entry shows, as the dashboard's
     * checkCall does for the entry (addFrag with the entry's title).
     */
    public static <T extends Fragment> T open(String title, T fragment) {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        dashboard.addFrag(fragment, title, 0);
        TestBackend.idleUntil(fragment::isResumed);
        return fragment;
    }

    /** The dashboard of the signed-in member, with the home menu entry that names menuClick tapped. */
    public static DashBoardActivity open(String menuClick) {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        TestBackend.idleUntil(() -> dashboard.recyclerView.getAdapter() != null && dashboard.recyclerView.getAdapter().getItemCount() > 0);
        DashBoardActivityTest.openMenu(dashboard, menuClick);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** Starts the screen {@code from} last started, of this type, with the intent it passed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " was not started", next);
        } while (!next.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The row of a list showing this text, after laying the list out; null when none does. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row of a list showing this text, as the list is laid out on the screen; null when none does. */
    public static View shown(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
