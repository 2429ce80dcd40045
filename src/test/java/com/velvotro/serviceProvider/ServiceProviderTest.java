package com.velvotro.serviceProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.maps.internal.zzbz;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.serviceProvider.fragment.FilterServiceProviderFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.maps.MapRenderer;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceProviderTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The phone's location service. */
    private static ShadowLocationManager location() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** The member's place, as the phone's location reports it. */
    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.0225);
        here.setLongitude(72.5714);
        return here;
    }

    /** The providers' list the dashboard's Service Providers tile opens, by touch on a phone. */
    private static ServiceProviderDetailActivity open() {
        return open(() -> { });
    }

    /** As open(), with the backend's seed changed first. */
    private static ServiceProviderDetailActivity open(Runnable records) {
        DashBoardActivity dashboard = DashBoardActivityTest.start(records).get();
        DashBoardActivityTest.openMenu(dashboard, "ServiceProviderFragment");
        return FromDashboard.started(dashboard, ServiceProviderDetailActivity.class);
    }

    /** From the dashboard's tile, by touch on a phone: a call-back asked from the list, a provider found, opened, rated, shared. */
    @Test
    public void findOpenRateShareAndAskForACallBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceProviderDetailActivity list = open();
        TestBackend.idleUntil(() -> list.serviceProviderDetailAdapter != null && list.recyclerServiceProvider.getChildCount() == 2);
        // the shown rows start selected: the list asks both for a call-back
        Touch.tap(list.ServiceProviderDetailActivitybtnRequestForCall);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().find("call_requests", "service_provider_users_id", "1") != null);
        Touch.tap(list.etSearch);
        list.etSearch.setText("bright");
        assertEquals(1, list.serviceProviderDetailAdapter.getItemCount());

        // the filtered list is laid out again on the next frame
        TestBackend.idleUntil(() -> list.recyclerServiceProvider.getChildCount() == 1
                && DashboardMenu.shown(list.recyclerServiceProvider, "Bright Electricals") != null);
        Touch.tap(list.recyclerServiceProvider.getChildAt(0));
        ServiceProviderMoreDetailActivity details = FromDashboard.started(list, ServiceProviderMoreDetailActivity.class);
        TestBackend.idleUntil(() -> details.rel_data.getVisibility() == View.VISIBLE);
        Touch.save(details, "service-provider-details");
        assertEquals("Bright Electricals", ((android.widget.TextView) details.findViewById(R.id.spMoreDetailTvName)).getText().toString());

        Touch.tap(details, R.id.spMoreDetailBtnRate);
        View dialog = details.dialogBuilder.findViewById(R.id.spRatingDialogBtnSubmit).getRootView();
        RatingBar stars = dialog.findViewById(R.id.spRatingDialogRatingBar);
        Touch.tap(stars);
        float rating = stars.getRating();
        assertTrue(rating > 0);
        Touch.tap(dialog.findViewById(R.id.spRatingDialogEtReview));
        ((EditText) dialog.findViewById(R.id.spRatingDialogEtReview)).setText("Fixed the wiring fast");
        Touch.tap(dialog.findViewById(R.id.spRatingDialogBtnSubmit));
        TestBackend.idleUntil(() -> !details.dialogBuilder.isShowing());
        Map<String, Object> review = Backend.get().store().find("service_reviews", "rating_comment", "Fixed the wiring fast");
        assertEquals(String.valueOf(rating), review.get("rating_star"));

        // the provider's card, shared as a picture with its text
        Touch.tap(details, R.id.spMoreDetailBtnShare);
        ServiceProviderShareFragment share = (ServiceProviderShareFragment) details.getSupportFragmentManager().findFragmentByTag("share");
        Touch.tap(share.fabShare);
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Vendor : Bright Electricals"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        Touch.tap(share.fabBack);

        Touch.tap(details, R.id.spMoreDetailBtnCallBack);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().where("call_requests", "service_provider_users_id", "2").size() == 2);
    }

    /** The map from the list's map button, by touch: the marker panel shows only once a provider's marker is tapped. */
    @Test
    public void theMapButtonShowsTheProvidersAroundTheMember() throws Exception {
        MapRenderer.install();
        location().simulateLocation(here());
        ServiceProviderDetailActivity list = open();
        Touch.tap(list.fabMap);
        // the location settings check passes; the map opens a second later
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NearByServiceProviderActivity map = DashboardMenu.follow(list, NearByServiceProviderActivity.class);
        TestBackend.idleUntil(() -> MapRenderer.last != null && MapRenderer.last.markers.size() == 2);
        Touch.save(map, "near-by-service-providers");
        assertFalse(map.linLayMarker.getLocalVisibleRect(new Rect()));
        MapRenderer.last.tap(MapRenderer.last.markers.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.save(map, "near-by-service-provider-marker");
        assertEquals("Shiv Plumbing Works", map.tvServiceProviderName.getText().toString());
        Touch.tap(map.llDirection);
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("http://maps.google.com/maps?saddr=23.0225,72.5714"));
    }

    /** A map that is ready only after the member's location is known still goes to the member and marks the providers. */
    @Test
    public void aMapReadyAfterTheLocationStillShowsTheProviders() throws Exception {
        location().simulateLocation(here());
        // the map's module is not loaded yet
        Field creator = zzbz.class.getDeclaredField("zzcl");
        creator.setAccessible(true);
        creator.set(null, null);
        ServiceProviderDetailActivity list = open();
        Touch.tap(list.fabMap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<NearByServiceProviderActivity> map = Robolectric.buildActivity(NearByServiceProviderActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> map.get().currentLocation != null);
        MapRenderer.install();
        map.pause().resume();
        TestBackend.idleUntil(() -> MapRenderer.last != null && MapRenderer.last.markers.size() == 2);
        assertEquals(23.0225, MapRenderer.last.camera.target.latitude, 1e-6);
    }

    /** A phone with no last known location marks the providers and goes to the member once its first fix comes in. */
    @Test
    public void theFirstFixShowsTheProvidersWhenNoLocationWasKnown() {
        MapRenderer.install();
        ServiceProviderDetailActivity list = open();
        Touch.tap(list.fabMap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NearByServiceProviderActivity map = DashboardMenu.follow(list, NearByServiceProviderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(map.currentLocation);
        location().simulateLocation(here());
        TestBackend.idleUntil(() -> MapRenderer.last.markers.size() == 2);
        assertEquals(23.0225, MapRenderer.last.camera.target.latitude, 1e-6);
    }

    /** A map the member leaves no longer gets the phone's location updates. */
    @Test
    public void leavingTheMapStopsItsLocationUpdates() {
        location().simulateLocation(here());
        ServiceProviderDetailActivity list = open();
        Touch.tap(list.fabMap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ActivityController<NearByServiceProviderActivity> map = Robolectric.buildActivity(NearByServiceProviderActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // the list behind the map keeps its own updates while it is open
        int listening = location().getLocationUpdateListeners().size();
        map.pause().stop().destroy();
        assertEquals(listening - 1, location().getLocationUpdateListeners().size());
    }

    /** A map opened with location off asks to turn it on; once the member does, it marks the providers around them. */
    @Test
    public void turningLocationOnFromTheMapsDialogShowsTheProviders() {
        MapRenderer.install();
        ServiceProviderDetailActivity list = open();
        Touch.tap(list.fabMap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLocationManager location = location();
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        NearByServiceProviderActivity map = DashboardMenu.follow(list, NearByServiceProviderActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        int dialog = shadowOf(map).getLastIntentSenderRequest().requestCode;
        // the member turns location on in the dialog
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        location.simulateLocation(here());
        shadowOf(map).callOnActivityResult(dialog, Activity.RESULT_OK, null);
        TestBackend.idleUntil(() -> MapRenderer.last.markers.size() == 2);
        assertEquals(23.0225, MapRenderer.last.camera.target.latitude, 1e-6);
    }

    /** The list's map button with location off asks to turn it on; once the member does, the map opens. */
    @Test
    public void turningLocationOnFromTheListsDialogOpensTheMap() {
        ServiceProviderDetailActivity list = open();
        ShadowLocationManager location = location();
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Touch.tap(list.fabMap);
        shadowOf(Looper.getMainLooper()).idle();
        int dialog = shadowOf(list).getLastIntentSenderRequest().requestCode;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
        // the member turns location on in the dialog
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(list).callOnActivityResult(dialog, Activity.RESULT_OK, null);
        // the location settings check passes; the map opens a second later
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(DashboardMenu.follow(list, NearByServiceProviderActivity.class));
    }

    /** The providers' filter dialog the list's filter icon opens, once the categories are in. */
    private static FilterServiceProviderFragment openFilter(ServiceProviderDetailActivity list) {
        TestBackend.idleUntil(() -> list.serviceProviderResponse != null);
        Touch.tap(list.imgFilter);
        return (FilterServiceProviderFragment) list.getSupportFragmentManager().findFragmentByTag("dialogFilter");
    }

    /** The filter's reset takes its radius off too: the dialog opens again on "All". */
    @Test
    public void aResetFilterOpensAgainWithoutItsRadius() {
        ServiceProviderDetailActivity list = open();
        FilterServiceProviderFragment filter = openFilter(list);
        filter.spinner_radius.setSelection(4, false);
        TestBackend.idleUntil(() -> "10 km".equals(filter.radius));
        Touch.tap(filter.tv_apply);
        TestBackend.idleUntil(() -> list.recyclerServiceProvider.getVisibility() == View.VISIBLE);
        Touch.tap(openFilter(list).tv_reset);
        assertEquals(0, openFilter(list).spinner_radius.getSelectedItemPosition());
    }

    /** The filter dialog turned with the phone still offers the categories, on the one applied last. */
    @Test
    public void theFilterKeepsItsCategoryThroughARotation() {
        DashBoardActivity dashboard = DashBoardActivityTest.start(() -> { }).get();
        DashBoardActivityTest.openMenu(dashboard, "ServiceProviderFragment");
        ActivityController<ServiceProviderDetailActivity> list = Robolectric.buildActivity(ServiceProviderDetailActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        FilterServiceProviderFragment filter = openFilter(list.get());
        filter.spinner_category.setSelection(1, false);
        TestBackend.idleUntil(() -> "1".equals(filter.categoryId));
        Touch.tap(filter.tv_apply);
        TestBackend.idleUntil(() -> list.get().recyclerServiceProvider.getVisibility() == View.VISIBLE);
        openFilter(list.get());
        list.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FilterServiceProviderFragment turned = (FilterServiceProviderFragment) list.get().getSupportFragmentManager().findFragmentByTag("dialogFilter");
        assertEquals(1, turned.spinner_category.getSelectedItemPosition());
    }

    /** The provider's share card turned with the phone still shows that provider. */
    @Test
    public void theShareCardKeepsItsProviderThroughARotation() {
        ServiceProviderDetailActivity list = open();
        TestBackend.idleUntil(() -> list.recyclerServiceProvider.getChildCount() == 2);
        Touch.tap(list.recyclerServiceProvider.getChildAt(0));
        ActivityController<ServiceProviderMoreDetailActivity> details = Robolectric.buildActivity(ServiceProviderMoreDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        TestBackend.idleUntil(() -> details.get().rel_data.getVisibility() == View.VISIBLE);
        Touch.tap(details.get(), R.id.spMoreDetailBtnShare);
        details.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceProviderShareFragment turned = (ServiceProviderShareFragment) details.get().getSupportFragmentManager().findFragmentByTag("share");
        assertEquals("Shiv Plumbing Works", turned.spName.getText().toString());
    }

    /** A rating that fails to send leaves the dialog open, where the member can still pick any number of stars. */
    @Test
    public void aRatingThatFailedCanBeChangedAndSent() {
        ServiceProviderDetailActivity list = open();
        TestBackend.idleUntil(() -> list.recyclerServiceProvider.getChildCount() == 2);
        Touch.tap(list.recyclerServiceProvider.getChildAt(0));
        ServiceProviderMoreDetailActivity details = FromDashboard.started(list, ServiceProviderMoreDetailActivity.class);
        TestBackend.idleUntil(() -> details.rel_data.getVisibility() == View.VISIBLE);
        Touch.tap(details, R.id.spMoreDetailBtnRate);
        View dialog = details.dialogBuilder.findViewById(R.id.spRatingDialogBtnSubmit).getRootView();
        RatingBar stars = dialog.findViewById(R.id.spRatingDialogRatingBar);
        Touch.tap(stars);
        int toasts = ShadowToast.shownToastCount();
        TestBackend.failing("addReview", () -> {
            Touch.tap(dialog.findViewById(R.id.spRatingDialogBtnSubmit));
            TestBackend.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        });
        assertTrue(details.dialogBuilder.isShowing());

        // the member slides a finger from the middle to four stars
        Touch.swipe(stars, stars.getWidth() * 0.2f, 0);
        assertEquals(4f, stars.getRating(), 0f);
        Touch.tap(dialog.findViewById(R.id.spRatingDialogBtnSubmit));
        TestBackend.idleUntil(() -> !details.dialogBuilder.isShowing());
        assertEquals("4.0", Backend.get().store().find("service_reviews", "service_provider_users_id", "1").get("rating_star"));
    }

    /** A provider listed without a phone number does not stop the search: the list still narrows to the match. */
    @Test
    public void theSearchNarrowsTheListWhenAProviderHasNoPhone() {
        ServiceProviderDetailActivity list = open(() -> Backend.get().store().find("service_providers", "service_provider_users_id", "1").remove("service_provider_phone_view"));
        TestBackend.idleUntil(() -> list.serviceProviderDetailAdapter != null);
        Touch.tap(list.etSearch);
        list.etSearch.setText("bright");
        assertEquals(1, list.serviceProviderDetailAdapter.getItemCount());
    }

    /** A provider first shown by a search, further down the list, is asked for a call-back too. */
    @Test
    public void aProviderShownBySearchIsAskedForACallBack() {
        ServiceProviderDetailActivity list = open(() -> {
            for (int i = 3; i <= 10; i++) {
                Map<String, Object> more = new LinkedHashMap<>(Backend.get().store().find("service_providers", "service_provider_users_id", "1"));
                more.put("service_provider_users_id", String.valueOf(i));
                more.put("service_provider_name", i == 10 ? "Om Carpenters" : "Shiv Plumbing Works " + i);
                Backend.get().store().insert("service_providers", more);
            }
        });
        TestBackend.idleUntil(() -> list.serviceProviderDetailAdapter != null && list.recyclerServiceProvider.getChildCount() > 0);
        assertNull(DashboardMenu.shown(list.recyclerServiceProvider, "Om Carpenters"));
        Touch.tap(list.etSearch);
        list.etSearch.setText("Om Carpenters");
        TestBackend.idleUntil(() -> DashboardMenu.shown(list.recyclerServiceProvider, "Om Carpenters") != null);
        Touch.tap(list.ServiceProviderDetailActivitybtnRequestForCall);
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> Backend.get().store().find("call_requests", "service_provider_users_id", "1") != null);
        assertNotNull(Backend.get().store().find("call_requests", "service_provider_users_id", "10"));
    }

    /** A sub category picked under one category is not carried to another: the new one's list stands on "all". */
    @Test
    public void anotherCategoryStartsOnAllSubCategories() {
        FilterServiceProviderFragment filter = openFilter(open());
        filter.spinner_category.setSelection(1, false);
        TestBackend.idleUntil(() -> "1".equals(filter.categoryId) && filter.spinner_sub_category.getCount() == 2);
        filter.spinner_sub_category.setSelection(1, false);
        TestBackend.idleUntil(() -> "1".equals(filter.subCategoryId));
        filter.spinner_category.setSelection(2, false);
        TestBackend.idleUntil(() -> "2".equals(filter.categoryId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, filter.spinner_sub_category.getSelectedItemPosition());
        assertEquals("-1", filter.subCategoryId);
    }
}
