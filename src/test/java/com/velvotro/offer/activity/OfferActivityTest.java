/*
 * Checks the offers screens against the test backend's seeded categories, stores, offers and
 * sliders. Each test logs a member in first, then either reaches OfferActivity through
 * DashboardMenu or opens CategoryOffersActivity directly with a category built by Gson as its
 * "categoryList" extra. Each step takes the intent the previous activity started from its shadow
 * and builds the next activity from it, and list items are tapped through tap, which lays the
 * RecyclerView out first. End dates decide what a category lists: an offer past its end is left
 * out, and one ending today is still shown.
 */
package com.velvotro.offer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.fragment.AdvertismentDialogFragment;
import com.velvotro.offer.responses.CategoryListResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    @Test
    public void aCategoryAndAStoreOpenTheirLiveOffersAndAnOfferItsDetails() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        OfferActivity offers = DashboardMenu.follow(DashboardMenu.open("OfferActivity"), OfferActivity.class);
        // Both adapters are set only when their loads finish, so the counts are read after the
        // wait.
        TestBackend.idleUntil(() -> offers.offerCategoryAdapter != null && offers.storeAdapter != null);
        // Two categories are seeded.
        assertEquals(2, offers.offerCategoryAdapter.getItemCount());
        // only the popular stores
        assertEquals(2, offers.storeAdapter.getItemCount());

        // Position 0 is the first category; the details reached from it must show that category's
        // live offer code.
        tap(offers.rvOfferCategory, 0);
        CategoryOffersActivity groceries = Robolectric.buildActivity(CategoryOffersActivity.class, shadowOf(offers).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> groceries.offerCategoryAdapter != null);
        // the offer that ended is not shown
        assertEquals(1, groceries.offerCategoryAdapter.getItemCount());
        tap(groceries.rvCategoryOffer, 0);
        // The details screen is built from the intent CategoryOffersActivity started on the tap.
        Activity details = Robolectric.buildActivity(CategoryOfferDetailsActivity.class, shadowOf(groceries).getNextStartedActivity()).setup().get();
        assertEquals("FRESH10", ((TextView) details.findViewById(R.id.tvOfferDetailCode)).getText().toString());

        offers.isNewIntent = true;
        // Position 1 is the second popular store, whose first offer must open with its own title.
        tap(offers.rvStores, 1);
        StoreOffersActivity volt = Robolectric.buildActivity(StoreOffersActivity.class, shadowOf(offers).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> volt.storeOfferAdapter != null);
        tap(volt.rvStoreOffer, 0);
        details = Robolectric.buildActivity(StoreOfferDetailsActivity.class, shadowOf(volt).getNextStartedActivity()).setup().get();
        assertEquals("Headphones at half price", ((TextView) details.findViewById(R.id.tvOfferDetailTitle)).getText().toString());
    }

    @Test
    public void aCategoryWithNoLiveOfferSaysSo() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryOffersActivity.class)
                .putExtra("categoryList", new Gson().fromJson("{\"category_id\":\"9\",\"category_name\":\"Travel\"}", CategoryListResponse.CategoryList.class));
        CategoryOffersActivity travel = Robolectric.buildActivity(CategoryOffersActivity.class, intent).setup().get();
        // Waiting on the no-data layout rather than on the adapter, since an empty category may
        // never set one.
        TestBackend.idleUntil(() -> travel.linLayNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, travel.rvCategoryOffer.getVisibility());
    }

    @Test
    public void anOfferIsShownOnItsLastDay() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // An offer in category 9 whose end_date is today in yyyy-MM-dd, so the test checks that an
        // end date equal to today still counts as live.
        Backend.get().store().insert("offers", Map.of("offer_id", "4", "category_id", "9", "store_id", "1", "offer_title", "Weekend trip",
                "offer_image", "", "store_name", "Fresh Mart", "coupon_code", "TRIP5", "end_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryOffersActivity.class)
                .putExtra("categoryList", new Gson().fromJson("{\"category_id\":\"9\",\"category_name\":\"Travel\"}", CategoryListResponse.CategoryList.class));
        CategoryOffersActivity travel = Robolectric.buildActivity(CategoryOffersActivity.class, intent).setup().get();
        // Waiting for loading to end, not for a view to show, since the test must see whichever
        // outcome the screen reaches.
        TestBackend.idleUntil(() -> !travel.isLoading);
        assertEquals(View.VISIBLE, travel.rvCategoryOffer.getVisibility());
        assertEquals(1, travel.offerCategoryAdapter.getItemCount());
    }

    /** A slide's page, opened by a tap and turned with the phone, still shows the slide's title. */
    @Test
    public void aSlidesPageKeepsItsTitleThroughARotation() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // Gives the first slider a page_url, so a tap on its slide opens the page.
        Backend.get().store().find("sliders", "slider_id", "1").put("page_url", "https://example.org/agm");
        Intent intent = shadowOf(DashboardMenu.open("OfferActivity")).getNextStartedActivity();
        ActivityController<OfferActivity> offers = Robolectric.buildActivity(OfferActivity.class, intent).setup();
        TestBackend.idleUntil(() -> offers.get().viewPager.getChildCount() > 0);
        offers.get().viewPager.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as a rotation does, so the page fragment
        // must come back from saved state with its title.
        offers.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The page fragment is looked up under the empty tag.
        AdvertismentDialogFragment page = (AdvertismentDialogFragment) offers.get().getSupportFragmentManager().findFragmentByTag("");
        assertEquals("Annual general meeting", ((TextView) page.requireView().findViewById(R.id.tv_title)).getText().toString());
    }

    private static void tap(RecyclerView list, int position) {
        // Measuring with specs of 0 (UNSPECIFIED) and laying out in a 1000 by 4000 box makes the
        // layout manager create views for the first positions; without it findViewByPosition
        // returns null and the click throws.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getLayoutManager().findViewByPosition(position).performClick();
    }
}
