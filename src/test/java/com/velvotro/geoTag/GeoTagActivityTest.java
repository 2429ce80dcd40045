/*
 * Drives the member map. Before each test a member is logged in, MapRenderer is installed,
 * location permissions are granted, and the GPS provider is enabled with a simulated fix. Tests
 * reach the map from the dashboard or from the member list, then wait until MapRenderer.last holds
 * the expected number of markers. Marker taps and the filter sheet are then checked against the
 * counts on screen.
 */
package com.velvotro.geoTag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;

import com.google.android.gms.internal.maps.zzt;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.memberProfile.MemberListActivity;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.stub.maps.MapRenderer;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeoTagActivityTest {
    @Before
    public void theDeviceStandsAtTheSociety() {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(app);
        MapRenderer.install();
        // The permissions and the simulated fix are set before any activity is built, so they are
        // in place from the first screen on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device stands at the society
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0225);
        here.setLongitude(72.5714);
        shadowOf(locationManager).simulateLocation(here);
    }

    /** The map as the dashboard's geo tag entry opens it, once the location settings check passes. */
    private static GeoTagActivity open() {
        DashBoardActivity dashboard = DashboardMenu.open("GeoFragment");
        // peek leaves the started intent queued, so DashboardMenu.follow can still take it
        // afterwards.
        TestBackend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        GeoTagActivity geo = DashboardMenu.follow(dashboard, GeoTagActivity.class);
        // Three is the unfiltered count the tests start from. Waiting for the full count, not just
        // for a renderer, keeps the assertions from reading a map that is still being filled.
        TestBackend.idleUntil(() -> MapRenderer.last != null && MapRenderer.last.markers.size() == 3);
        return geo;
    }

    @Test
    public void membersStandOnTheMapAndATapShowsWhoIsThere() throws Exception {
        GeoTagActivity geo = open();
        // The profile counter shows the same number as the markers drawn.
        assertEquals("3", geo.txt_no_of_profiles.getText().toString());
        // two members share a plot: the sheet lists both
        MapRenderer.last.tap(marker(23.0225));
        assertEquals(View.VISIBLE, geo.lin_list.getVisibility());
        assertEquals(2, geo.recy_list.getAdapter().getItemCount());
        // one alone: the sheet shows the member, a tap opens the profile
        MapRenderer.last.tap(marker(23.2156));
        assertEquals("Anil Mehta", geo.txt_userName.getText().toString());
        geo.lin_click.performClick();
        Intent profile = shadowOf(geo).getNextStartedActivity();
        assertEquals(NewMemberDetailsActivity.class.getName(), profile.getComponent().getClassName());
        // The member id travels in the recidentId extra, and Anil Mehta's is "4".
        assertEquals("4", profile.getStringExtra("recidentId"));
    }

    @Test
    public void aRadiusFilterKeepsTheMembersWithinIt() {
        GeoTagActivity geo = open();
        geo.menu_filter.performClick();
        TestBackend.idleUntil(() -> geo.filterMemberFragment != null && geo.filterMemberFragment.tv_apply != null);
        Spinner radius = geo.filterMemberFragment.spinner_radius;
        // Index 3 is the fourth entry of the radius spinner, which the next wait ties to "20 km".
        radius.setSelection(3);
        // Waits until the fragment's radius field holds the choice before applying, so apply does
        // not run with the previous radius.
        TestBackend.idleUntil(() -> "20 km".equals(geo.filterMemberFragment.radius));
        geo.filterMemberFragment.tv_apply.performClick();
        // A 20 km radius around the simulated fix leaves 2 of the 3 markers.
        TestBackend.idleUntil(() -> MapRenderer.last.markers.size() == 2);
        assertEquals("2", geo.txt_no_of_profiles.getText().toString());
        assertEquals("20 km", geo.filterredius.getText().toString());
    }

    @Test
    public void theMemberListSwitchesToTheMapOfMembers() {
        // MemberListActivity is built directly with an empty vid and a title, not reached through
        // the dashboard.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class).putExtra("vid", "").putExtra("title", "Members");
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        // the list's answer shows the list: switch once it is in
        TestBackend.idleUntil(() -> members.filterMemberFragment != null);
        members.menu_location.performClick();
        TestBackend.idleUntil(() -> MapRenderer.last != null && MapRenderer.last.markers.size() == 3);
        assertEquals(View.VISIBLE, members.view_geo_tag.getVisibility());
    }

    /**
     * Finds a marker by exact == comparison of its latitude, so the value must equal the stored
     * coordinate exactly. If no marker matches, the test fails with the latitude in the message.
     */
    private static zzt marker(double latitude) throws Exception {
        for (zzt marker : MapRenderer.last.markers) {
            if (marker.getPosition().latitude == latitude) {
                return marker;
            }
        }
        throw new AssertionError("no marker at " + latitude);
    }
}
