/*
 * Runs the splash screen against the stub backend in three states. With no login, it goes to
 * FilterActivity once its checks finish. With a logged-in member, it opens the dashboard after a
 * one-second delay. With the server's version row raised above this build, an update dialog shows
 * and the splash stays open.
 */
package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** What the device gives the app: its normal permissions and the sticky connectivity broadcast. */
    @Before
    public void device() {
        TestBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Because the broadcast is sticky, a receiver the splash registers later still receives
        // the current connectivity intent at registration.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void newUserGoesFromVersionCheckToChoosingLocation() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Finishing marks the end of the splash's checks and routing, so the next started intent
        // then names the screen it chose.
        TestBackend.idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.velvotro.selectsociety.FilterActivity", next.getComponent().getClassName());
    }

    @Test
    public void loggedInMemberGoesToTheDashboard() {
        // Logging in before the splash is built is what sends it to the dashboard instead of to
        // FilterActivity.
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // the splash stays for a second before it moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DashBoardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverMinimumAboveThisBuildAsksForUpdate() {
        // The stored row is changed in place, so the finally block sets rool_id back to '17' even
        // when an assertion fails.
        Map<String, Object> version = Backend.get().store().find("app_versions", "app_type", "1");
        version.put("rool_id", "18");
        try {
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView tvVersion = ShadowDialog.getLatestDialog().findViewById(R.id.tvVersion);
            assertEquals("1.0.17", tvVersion.getText().toString());
            // A splash that is not finishing shows that the update dialog holds it there instead
            // of moving on.
            assertTrue(!splash.isFinishing());
        } finally {
            version.put("rool_id", "17");
        }
    }
}
