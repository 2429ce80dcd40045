/*
 * Exercises the dashboard's home strips with data from the stub backend's getSlider answer. The
 * circulars strip's first card opens CircularViewActivity with its notice. On a real dashboard,
 * the vendors strip's named card opens that vendor's details. The looping image slider hands the
 * tapped list page to its callback. The circular and slider tests fetch the answer directly
 * through RestClient, using the logged-in member's base URL, key, society, block and language.
 * They host the views in a bare AppCompatActivity.
 */
package com.velvotro.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.activity.CircularViewActivity;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.loopingviewpager.LoopingViewPager;
import com.velvotro.loopingviewpager.indicator.CustomShapePagerIndicator;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.PreferenceManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dashboard's circulars and vendors strips, filled from the society's getSlider answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStripsTest {

    @Test
    public void aCircularOpensItsNotice() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        // toBlocking().first() blocks the test thread for the single getSlider answer, so the
        // adapter receives the notices before any layout happens.
        SliderResponse slider = com.velvotro.network.RestClient.createService(com.velvotro.network.RestCall.class,
                preferenceManager.getBaseUrl(), preferenceManager.getApiKey())
                .getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId())
                .toBlocking().first();
        // A horizontal strip measured and laid out at 1080 by 400 below; that layout is what
        // creates the view holder clicked at position 0.
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new CircularsHomeAdapter(activity, slider.getNotice()));
        activity.setContentView(strip);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 400);

        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircularViewActivity.class.getName(), opened.getComponent().getClassName());
        // The notice travels as a Serializable extra, so it is cast back to SliderResponse.Notice
        // to read its title.
        assertEquals("Annual general meeting", ((SliderResponse.Notice) opened.getSerializableExtra("notice")).getNoticeTitle());
    }

    @Test
    public void theVendorsStripOpensAVendor() {
        DashBoardActivity dashboard = FromDashboard.open();
        FromDashboard.skipTour(dashboard);
        // The vendors strip is searched only after lin_vendor turns visible, which follows the
        // slider data arriving on the dashboard.
        TestBackend.idleUntil(() -> dashboard.lin_vendor.getVisibility() == View.VISIBLE);
        shadowOf(dashboard.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        ArrayList<View> vendor = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the vendor's name, ignoring case.
        // The first match is tapped and must open details with sp_id '1'.
        dashboard.recy_vendor.findViewsWithText(vendor, "Shiv Plumbing Works", View.FIND_VIEWS_WITH_TEXT);
        Touch.tap(vendor.get(0));
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(ServiceProviderMoreDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("sp_id"));
    }

    @Test
    public void theSliderLoopsAndHandsOnTheTappedPage() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PreferenceManager preferenceManager = new PreferenceManager(activity);
        SliderResponse slider = com.velvotro.network.RestClient.createService(com.velvotro.network.RestCall.class,
                preferenceManager.getBaseUrl(), preferenceManager.getApiKey())
                .getSliderData("getSlider", preferenceManager.getSocietyId(), preferenceManager.getBlockId(), preferenceManager.getLanguageId())
                .toBlocking().first();
        // The first page is appended again. With one page from the backend, the list holds 2
        // pages, the indicator gets 2 dots, and the adapter reports 4 items: the 2 pages plus a
        // copy at each end.
        List<SliderResponse.Slider> pages = new ArrayList<>(slider.getSlider());
        pages.add(pages.get(0));
        LoopingViewPager pager = new LoopingViewPager(activity);
        CustomShapePagerIndicator indicator = new CustomShapePagerIndicator(activity);
        ImageSliderInfiniteAdapter adapter = new ImageSliderInfiniteAdapter(activity, pages, true);
        pager.setAdapter(adapter);
        indicator.updateIndicatorCounts(pager.getIndicatorCount());
        List<Integer> tapped = new ArrayList<>();
        // Taps are gathered in a list so the test can read the position the adapter passes to
        // onSliderClick.
        adapter.setUpInterface(new ImageSliderInfiniteAdapter.SliderCallback() {
            @Override
            public void onSliderClick(int pos) {
                tapped.add(pos);
            }
        });
        activity.setContentView(pager);
        assertEquals(2, pager.getIndicatorCount());
        assertEquals(2, indicator.getChildCount());
        // the copies before the first page and after the last make it loop: pager page 1 shows list page 0
        assertEquals(4, adapter.getCount());
        // Pager item 0 is the leading copy, so starting at item 1 shows the real list page 0.
        assertEquals(1, pager.getCurrentItem());
        // instantiateItem builds pager item 2 directly. With the leading copy at 0, item 2 is list
        // page 1, the position the callback must receive.
        View page = (View) adapter.instantiateItem(pager, 2);
        page.findViewById(com.velvotro.R.id.imageView).performClick();
        assertEquals(1, (int) tapped.get(0));
    }
}
