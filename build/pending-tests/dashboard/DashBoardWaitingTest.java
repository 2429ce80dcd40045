package com.velvotro.activity;

import static com.velvotro.activity.DashBoardActivityTest.openMenu;
import static com.velvotro.activity.DashBoardActivityTest.opened;
import static com.velvotro.activity.DashBoardActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Dashboard jobs parked here (see the README beside this file).
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardWaitingTest {

    @Test
    public void geoTagOpensAfterTheLocationCheck() {
        DashBoardActivity dashboard = start().get();
        shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        openMenu(dashboard, "GeoFragment");
        TestBackend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals("com.velvotro.geoTag.GeoTagActivity", opened(dashboard));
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
