package com.velvotro.activity;

import static com.velvotro.activity.DashBoardActivityTest.addSecondSociety;
import static com.velvotro.activity.DashBoardActivityTest.openMenu;
import static com.velvotro.activity.DashBoardActivityTest.opened;
import static com.velvotro.activity.DashBoardActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.fragment.MySocietyListFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

/**
 * Dashboard jobs whose post-processing still stands in classes DashBoardActivity does not construct (see the
 * README beside this file). They join DashBoardActivityTest once those are wired.
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardWaitingTest {

    /** The society/unit picker the header opens, laid out. */
    static ListView picker(DashBoardActivity dashboard, View header) {
        header.performClick();
        dashboard.getSupportFragmentManager().executePendingTransactions();
        ListView list = ((MySocietyListFragment) dashboard.getSupportFragmentManager().findFragmentByTag("society_select")).listViewMember;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void geoTagOpensAfterTheLocationCheck() {
        DashBoardActivity dashboard = start().get();
        shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        openMenu(dashboard, "GeoFragment");
        TestBackend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("com.velvotro.geoTag.GeoTagActivity", opened(dashboard));
    }

    @Test
    public void addUnitOpensTheBlockChoice() {
        DashBoardActivity dashboard = start().get();
        dashboard.lin_add_area.performClick();
        assertEquals("com.velvotro.registration.SelectBlockRegistrationActivity", opened(dashboard));
    }

    @Test
    public void aPendingUnitCannotBeSwitchedTo() {
        DashBoardActivity dashboard = start().get();
        TestBackend.idleUntil(() -> dashboard.rowItems != null && dashboard.rowItems.size() == 2);
        ListView units = picker(dashboard, dashboard.lin_select_unit);
        units.getChildAt(1).findViewById(R.id.lin_view).performClick();
        assertEquals(dashboard.preferenceManager.getJSONKeyStringObject("wait_unit_approval"), ShadowToast.getTextOfLatestToast());
        assertEquals("1", dashboard.preferenceManager.getUnitId());
    }

    @Test
    public void aRiskyAppOnTheDeviceIsShownUntilIgnored() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo risky = new android.content.pm.PackageInfo();
        risky.packageName = "org.sample.screenreader";
        shadowOf(app.getPackageManager()).installPackage(risky);
        LinkedHashMap<String, Object> row = new LinkedHashMap<>();
        row.put("app_name", "Screen Reader");
        row.put("app_package_name", "org.sample.screenreader");
        DashBoardActivity dashboard = start(() -> Backend.get().store().insert("security_alert_apps", row)).get();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.appList) != null);
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        RecyclerView apps = alert.findViewById(R.id.appList);
        assertEquals(1, apps.getAdapter().getItemCount());
        alert.findViewById(R.id.btn_ignore).performClick();
        assertFalse(alert.isShowing());
        assertTrue(dashboard.preferenceManager.getKeyValueBoolean("IgnoreSecurity"));
    }

    @Test
    public void switchesBetweenTheMembersSocieties() {
        DashBoardActivity dashboard = addSecondSociety(start().get());
        ListView societies = picker(dashboard, dashboard.lin_select_society);
        assertEquals(2, societies.getCount());
        societies.getChildAt(0).findViewById(R.id.lin_view).performClick();
        TestBackend.idleUntil(() -> "Green Park Residency".equals(dashboard.tv_spin_society_name.getText().toString()));
        assertEquals("1", dashboard.preferenceManager.getSocietyId());
        assertEquals("1", dashboard.preferenceManager.getRegisteredUserId());
    }

    @Test
    public void anUpdateCheckWithNoStoreVersionOnlyStopsTheLoader() {
        DashBoardActivity dashboard = start().get();
        dashboard.tv_update.performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestBackend.idleUntil(() -> !loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }
}
