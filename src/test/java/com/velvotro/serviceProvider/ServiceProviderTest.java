package com.velvotro.serviceProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.maps.MapRenderer;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void findOpenRateAndAskForACallBack() {
        ServiceProviderDetailActivity list = Robolectric.buildActivity(ServiceProviderDetailActivity.class).setup().get();
        TestBackend.idleUntil(() -> list.serviceProviderDetailAdapter != null);
        assertEquals(2, list.serviceProviderDetailAdapter.getItemCount());
        list.etSearch.setText("bright");
        assertEquals(1, list.serviceProviderDetailAdapter.getItemCount());

        list.recyclerServiceProvider.measure(0, 0);
        list.recyclerServiceProvider.layout(0, 0, 1000, 4000);
        list.recyclerServiceProvider.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        ServiceProviderMoreDetailActivity details = Robolectric.buildActivity(ServiceProviderMoreDetailActivity.class, open).setup().get();
        TestBackend.idleUntil(() -> details.rel_data.getVisibility() == View.VISIBLE);
        assertEquals("Bright Electricals", ((android.widget.TextView) details.findViewById(R.id.spMoreDetailTvName)).getText().toString());

        details.findViewById(R.id.spMoreDetailBtnRate).performClick();
        View dialog = details.dialogBuilder.findViewById(R.id.spRatingDialogBtnSubmit).getRootView();
        ((RatingBar) dialog.findViewById(R.id.spRatingDialogRatingBar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.spRatingDialogEtReview)).setText("Fixed the wiring fast");
        dialog.findViewById(R.id.spRatingDialogBtnSubmit).performClick();
        TestBackend.idleUntil(() -> !details.dialogBuilder.isShowing());
        Map<String, Object> review = Backend.get().store().find("service_reviews", "rating_comment", "Fixed the wiring fast");
        assertEquals("4.0", review.get("rating_star"));

        details.findViewById(R.id.spMoreDetailBtnCallBack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().find("call_requests", "service_provider_users_id", "2") != null);
    }

    @Test
    public void theMapButtonShowsTheProvidersAroundTheMember() throws Exception {
        MapRenderer.install();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0225);
        here.setLongitude(72.5714);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ServiceProviderDetailActivity list = Robolectric.buildActivity(ServiceProviderDetailActivity.class).setup().get();
        list.fabMap.performClick();
        // the location settings check passes; the map opens a second later
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NearByServiceProviderActivity map = DashboardMenu.follow(list, NearByServiceProviderActivity.class);
        TestBackend.idleUntil(() -> MapRenderer.last != null && MapRenderer.last.markers.size() == 2);
        MapRenderer.last.tap(MapRenderer.last.markers.get(0));
        assertEquals("Shiv Plumbing Works", map.tvServiceProviderName.getText().toString());
    }
}
