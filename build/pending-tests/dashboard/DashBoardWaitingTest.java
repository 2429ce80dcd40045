/*
 * Starts the dashboard under Robolectric and taps the update text. It checks that the loading
 * dialog this opens is showing, then waits for the backend to go idle and checks that the same
 * dialog has closed, with no other dialog opened in its place.
 */
package com.velvotro.activity;

import static com.velvotro.activity.DashBoardActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The update check, parked here (see the README beside this file).
 */
@RunWith(RobolectricTestRunner.class)
public class DashBoardWaitingTest {

    @Test
    public void anUpdateCheckWithNoStoreVersionOnlyStopsTheLoader() {
        DashBoardActivity dashboard = start().get();
        dashboard.tv_update.performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestBackend.idleUntil(() -> !loading.isShowing());
        // The latest dialog is still the loader, so no later dialog was shown after it closed.
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }
}
