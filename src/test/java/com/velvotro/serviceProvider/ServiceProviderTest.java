package com.velvotro.serviceProvider;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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
    public void mapScreenOpensFromTheListWithTheProvidersOfACategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearByServiceProviderActivity.class)
                .putExtra("page", 1).putExtra("id", "2").putExtra("subId", "0");
        NearByServiceProviderActivity map = Robolectric.buildActivity(NearByServiceProviderActivity.class, intent).setup().get();
        // page 1: the providers of the category chosen on the list, so no category spinner
        assertEquals(View.GONE, map.cardSpinner.getVisibility());
        assertEquals("2", map.id);
    }
}
