/*
 * Drives the notification list against the stub backend. Each test starts from exactly two
 * notifications for user 1, 'Water supply' then 'Maintenance bill'. It opens and lays out the
 * list, then deletes one, deletes all, or taps one. Deletions pass through a confirmation dialog
 * and are checked in both the adapter and the store. A tap is checked through the result the
 * screen hands back.
 */
package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.Store;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private Store store;

    @Before
    public void twoNotifications() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        store = Backend.get().store();
        // Clearing user 1's rows first makes the count exactly two whatever the seed data held,
        // and openList waits for that count.
        store.delete("notifications", "user_id", "1");
        for (String[] n : new String[][]{{"Water supply", "announcement"}, {"Maintenance bill", "Bill"}}) {
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", "1");
            row.put("notification_title", n[0]);
            row.put("notification_action", n[1]);
            store.insert("notifications", "user_notification_id", row);
        }
    }

    /**
     * Waits until the adapter reports both rows. It then measures and lays out the RecyclerView at
     * 1080 by 1920, because without a layout findViewHolderForAdapterPosition returns null and no
     * row can be clicked.
     */
    private NotificationActivity openList() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.notificationAdapter != null && activity.notificationAdapter.getItemCount() == 2);
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * Clicks confirm in the most recently shown dialog, the one the delete tap just opened.
     */
    private void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
    }

    @Test
    public void deletesOneNotification() {
        NotificationActivity activity = openList();
        // Position 0 is the row inserted first, 'Water supply', so after its deletion only
        // 'Maintenance bill' stays in the store.
        RecyclerView.ViewHolder first = activity.recyclerView.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.iv_delete).performClick();
        confirmDialog();
        TestBackend.idleUntil(() -> activity.notificationAdapter.getItemCount() == 1);
        assertEquals(1, store.where("notifications", "user_id", "1").size());
        assertEquals("Maintenance bill", store.where("notifications", "user_id", "1").get(0).get("notification_title"));
    }

    @Test
    public void deletesAllNotifications() {
        NotificationActivity activity = openList();
        activity.findViewById(R.id.imgDelete).performClick();
        confirmDialog();
        // The no-data view turning visible marks the list as emptied.
        TestBackend.idleUntil(() -> activity.lin_nodata.getVisibility() == View.VISIBLE);
        assertTrue(store.where("notifications", "user_id", "1").isEmpty());
    }

    @Test
    public void tappingOneHandsItsActionBackToTheDashboard() {
        NotificationActivity activity = openList();
        // Position 1 holds the row with action 'Bill'. The tap must finish the screen with
        // RESULT_OK and that action as clickAction.
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Bill", shadowOf(activity).getResultIntent().getStringExtra("clickAction"));
    }
}
