/*
 * Robolectric tests of the classified screens, run on a logged-in member: posting a listing with
 * photos, browsing and opening other members' listings, sorting and filtering them, deleting the
 * member's own, and keeping the filter dialog through an activity recreate. The helpers are shared
 * across tests. The two open methods host the screen in a bare activity and wait for the first
 * tab's list. openFilter gets past a category load that has not finished yet, and laidOut forces a
 * layout so rows can be found by position. Every test waits on visible state, such as an adapter,
 * a spinner count or a progress view, before acting, because the backend answers asynchronously.
 * Results are then checked against the backend store.
 */
package com.velvotro.classified.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.classified.activity.AddMyClassifiedActivity;
import com.velvotro.classified.activity.AllClassifiedItemDetailsActivity;
import com.velvotro.classified.adapter.AllClassifiedItemAdapter;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.Photos;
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

import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassifiedTest {

    @Before
    public void setUp() {
        // Runs before every test so each screen loads as the same signed-in member.
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The classified screen in a bare host, once the others' listings have loaded. */
    private static ClassifiedFragment open() {
        // setup() takes the bare FragmentActivity through create, start and resume, so the
        // fragment can be committed straight away.
        return open(Robolectric.buildActivity(FragmentActivity.class).setup());
    }

    /** As open(), in this host. */
    private static ClassifiedFragment open(ActivityController<FragmentActivity> host) {
        ClassifiedFragment classified = new ClassifiedFragment();
        // answers held until the list shows, as a network's would be: one that came sooner would be dropped
        TestBackend.answeredAfter(() -> {
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, classified).commitNow();
            // Runs the main looper's posted work while answers are still held, so the fragment's
            // requests are all issued before any of them is answered.
            shadowOf(Looper.getMainLooper()).idle();
        });
        // The screen holds exactly one child fragment, the all-listings tab, and its adapter is
        // set only once the list has loaded.
        TestBackend.idleUntil(() -> classified.getChildFragmentManager().getFragments().size() == 1
                && ((AllClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0)).allClassifiedItemAdapter != null);
        return classified;
    }

    /** The filter dialog from the filter icon; a tap before the categories came asks for them again, as a member's does. */
    private static FilterClassifiedFragment openFilter(AllClassifiedFragment all) {
        // With no categories yet, the first tap only asks for them, and the dialog can open only
        // on a later tap.
        if (all.classifiedCategory == null) {
            Touch.tap(all.imgFilter);
            TestBackend.idleUntil(() -> all.classifiedCategory != null);
        }
        Touch.tap(all.imgFilter);
        // The dialog lives in the tab fragment's child manager under the tag "dialogFilter". The
        // lookup returns null if the tap did not show it.
        return (FilterClassifiedFragment) all.getChildFragmentManager().findFragmentByTag("dialogFilter");
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // A zero MeasureSpec means unspecified mode, so the list measures itself freely before
        // being laid out in a fixed 1000x4000 pixel box.
        list.measure(0, 0);
        // Without this layout, findViewByPosition returns null, because no rows would be attached.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** A tap on a photo slot, the camera from the options, and the picture it hands back. */
    private static void photo(AddMyClassifiedActivity add, View slot) {
        // The slot's click opens an options dialog, and item 0 of that dialog is taken as the
        // camera.
        BoundClick.click(slot);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Photos.camera(add);
    }

    @Test
    public void postWithCategorySubCategoryAndThreePhotos() throws Exception {
        ClassifiedFragment classified = FromDashboard.menu(FromDashboard.open(), "Classifieds");
        // sort and filter beside the search: two different shapes
        TestBackend.idleUntil(() -> classified.getChildFragmentManager().getFragments().size() == 1);
        Touch.save(classified.requireActivity(), "classifieds-sort-filter");
        classified.requireView().findViewById(R.id.classifiedFragmentFabAdd).performClick();
        AddMyClassifiedActivity add = FromDashboard.started(classified.requireActivity(), AddMyClassifiedActivity.class);
        // A count of 3 shows the categories have arrived, and index 1 is then chosen without
        // animation.
        TestBackend.idleUntil(() -> add.spinnerCategory.getCount() == 3);
        add.spinnerCategory.setSelection(1, false);
        // Choosing a category loads its sub categories, and a count of 2 shows they have arrived.
        TestBackend.idleUntil(() -> add.spinnerSubCategory.getCount() == 2);
        add.spinnerSubCategory.setSelection(1, false);
        // The permissions are granted before any photo is taken, so each slot's camera path is not
        // stopped by a permission request.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo(add, add.imgAdd1);
        photo(add, add.imgAdd2);
        photo(add, add.imgAdd3);
        add.etclassifiedbrand.setText("Durian");
        add.etclassifiedFeatures.setText("Teak, seats six");
        add.etExpectedPrice.setText("9000");
        add.etclassifiedtitle.setText("Dining table");
        add.etclassifieddescription.setText("Moving out");
        add.btnAddClassified.performClick();
        // Posting is asynchronous, and the add screen finishing marks the end of the upload.
        TestBackend.idleUntil(add::isFinishing);

        TabLayout tabs = classified.requireView().findViewById(R.id.classifiedFragmentTabLayout);
        // Tab index 1 swaps the child fragment for the member's own listings, so the wait checks
        // both the fragment's type and its adapter.
        Touch.tap(tabs.getTabAt(1).view);
        TestBackend.idleUntil(() -> classified.getChildFragmentManager().getFragments().get(0) instanceof MyClassifiedFragment
                && ((MyClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0)).myClassFiedAdapter != null);
        MyClassifiedFragment mine = (MyClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0);
        // the member's seeded kids bicycle shows its picture, as the stand-in serves it at the record's address
        TestBackend.idleUntil(() -> DashboardMenu.shown(mine.recy_classified, "Kids bicycle") != null);
        ImageView picture = DashboardMenu.shown(mine.recy_classified, "Kids bicycle").findViewById(R.id.img_item);
        TestBackend.idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
        Touch.save(classified.requireActivity(), "my-classifieds-pictures");
        Map<String, Object> bicycle = Backend.get().store().find("classifieds", "classified_add_title", "Kids bicycle");
        // The served image's address is the record's image_url joined with the first entry of its
        // images list, fetched and decoded here.
        Bitmap served = BitmapFactory.decodeStream(new URL(Backend.get().url(bicycle.get("image_url") + String.valueOf(((List<?>) bicycle.get("images")).get(0)))).openStream());
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // Only the centre pixel of each image is compared, which still holds when the shown
        // bitmap's size differs from the served one.
        assertEquals(served.getPixel(served.getWidth() / 2, served.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        assertNotNull(DashboardMenu.row(mine.recy_classified, "Dining table"));
        Map<String, Object> posted = Backend.get().store().find("classifieds", "classified_add_title", "Dining table");
        // Category index 1 with sub category index 1, as chosen above, is stored under the name
        // "Sofa".
        assertEquals("Sofa", posted.get("classified_sub_category_name"));
        // three photos, three files: each compressed copy has its own name
        assertEquals(3, new HashSet<>((List<?>) posted.get("images")).size());
    }

    @Test
    public void browseOthersOpenOneThenDeleteMine() {
        ClassifiedFragment classified = open();
        FragmentActivity host = classified.requireActivity();
        AllClassifiedFragment all = (AllClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0);
        // only other members' items: the seeded sofa and road bicycle, not the member's own kids bicycle
        assertEquals(2, all.allClassifiedItemAdapter.getItemCount());

        // Row 0 is the sofa, and its click only records an Intent. The next two lines take that
        // Intent and build the details screen from it by hand.
        laidOut(all.recy_classified).getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        AllClassifiedItemDetailsActivity details = Robolectric.buildActivity(AllClassifiedItemDetailsActivity.class, open).setup().get();
        assertEquals("Three seater sofa", ((TextView) details.findViewById(R.id.classifiedDetailsTvTitle)).getText().toString());

        // price low to high, from the sort card: the road bicycle (6000) before the sofa (8000)
        Touch.tap(all.imgMic);
        // Each sort builds a new adapter, so a reference that differs from this one shows the
        // sorted results have arrived.
        AllClassifiedItemAdapter recent = all.allClassifiedItemAdapter;
        Touch.tap(all.rdbLow);
        TestBackend.idleUntil(() -> all.allClassifiedItemAdapter != recent);
        assertEquals("Road bicycle", ((TextView) laidOut(all.recy_classified).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tvclassifiedTitle)).getText().toString());
        // the filter: Furniture with "All sub categories" lists the sofa
        TestBackend.idleUntil(() -> all.classifiedCategory != null);
        Touch.tap(all.imgFilter);
        FilterClassifiedFragment filter = (FilterClassifiedFragment) all.getChildFragmentManager().findFragmentByTag("dialogFilter");
        // Index 1 is Furniture. A sub category count of 2 means "All sub categories" plus one
        // entry, and the apply step keeps the first of these.
        filter.spinner_category.setSelection(1, false);
        TestBackend.idleUntil(() -> filter.spinner_sub_category.getCount() == 2);
        Touch.tap(filter.tv_apply);
        // The progress view going GONE marks the end of the filtered load.
        TestBackend.idleUntil(() -> all.ps_classified.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, all.recy_classified.getVisibility());
        assertEquals(1, all.allClassifiedItemAdapter.getItemCount());
        assertNotNull(DashboardMenu.row(all.recy_classified, "Three seater sofa"));
        // the filter's reset takes the filter off: both listings again
        Touch.tap(all.imgFilter);
        Touch.tap(((FilterClassifiedFragment) all.getChildFragmentManager().findFragmentByTag("dialogFilter")).tv_reset);
        // Reset reloads the list, so the test waits for both other-member listings to return.
        TestBackend.idleUntil(() -> all.allClassifiedItemAdapter.getItemCount() == 2);

        TabLayout tabs = classified.getView().findViewById(R.id.classifiedFragmentTabLayout);
        // Selecting the tab in code switches fragments the same way a tap does.
        tabs.getTabAt(1).select();
        TestBackend.idleUntil(() -> classified.getChildFragmentManager().getFragments().get(0) instanceof MyClassifiedFragment
                && ((MyClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0)).myClassFiedAdapter != null);
        MyClassifiedFragment mine = (MyClassifiedFragment) classified.getChildFragmentManager().getFragments().get(0);
        // The first row of the member's own list is the kids bicycle, and deleting it opens a
        // confirmation dialog.
        laidOut(mine.recy_classified).getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> Backend.get().store().find("classifieds", "classified_add_title", "Kids bicycle") == null);
        // A second check by master id "2" confirms that no such record remains.
        assertNull(Backend.get().store().find("classifieds", "classified_master_id", "2"));
    }

    /** The filter dialog turned with the phone still offers the categories, on the one applied last. */
    @Test
    public void theFilterKeepsItsCategoryThroughARotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AllClassifiedFragment all = (AllClassifiedFragment) open(host).getChildFragmentManager().getFragments().get(0);
        FilterClassifiedFragment filter = openFilter(all);
        filter.spinner_category.setSelection(1, false);
        TestBackend.idleUntil(() -> filter.spinner_sub_category.getCount() == 2);
        Touch.tap(filter.tv_apply);
        TestBackend.idleUntil(() -> all.ps_classified.getVisibility() == View.GONE);
        FilterClassifiedFragment again = openFilter(all);
        // Waiting for the sub categories first means the dialog has settled on the applied
        // category before the activity is recreated.
        TestBackend.idleUntil(() -> again.spinner_sub_category.getCount() == 2);
        // recreate() destroys the activity and builds it again, as a rotation does. The fragment
        // managers then restore the screen, its tab and the dialog by tag, so the new instances
        // are looked up again below.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment classified = host.get().getSupportFragmentManager().getFragments().get(0);
        Fragment turnedAll = classified.getChildFragmentManager().getFragments().get(0);
        FilterClassifiedFragment turned = (FilterClassifiedFragment) turnedAll.getChildFragmentManager().findFragmentByTag("dialogFilter");
        assertEquals(1, turned.spinner_category.getSelectedItemPosition());
    }

    /** The filter turned with the phone while a category's sub categories load: the answer to the closed dialog is dropped. */
    @Test
    public void aSubCategoryAnswerAfterARotationIsDropped() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FilterClassifiedFragment filter = openFilter((AllClassifiedFragment) open(host).getChildFragmentManager().getFragments().get(0));
        // The sub category answer is held back until after the recreate, so it arrives for a
        // dialog that is already gone.
        TestBackend.answeredAfter(() -> {
            filter.spinner_category.setSelection(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            host.recreate();
            shadowOf(Looper.getMainLooper()).idle();
        });
        // This releases the held answer. The restored dialog must still be found under its tag
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment turnedAll = host.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertNotNull(turnedAll.getChildFragmentManager().findFragmentByTag("dialogFilter"));
    }

    @Test
    public void sortingWhenNoOtherListingIsLeftShowsNoDataAndStopsTheSpinner() {
        AllClassifiedFragment all = (AllClassifiedFragment) open().getChildFragmentManager().getFragments().get(0);
        // the other members take their listings down, then the member sorts the list
        Backend.get().store().locked(() -> Backend.get().store().table("classifieds").removeIf(item -> !"1".equals(String.valueOf(item.get("user_id")))));
        Touch.tap(all.imgMic);
        Touch.tap(all.rdbLow);
        TestBackend.idleUntil(() -> all.linLayNoData.getVisibility() == View.VISIBLE);
        // The empty result must still stop the swipe-refresh spinner, not only show the no-data
        // layout.
        assertFalse(all.Swipe.isRefreshing());
    }
}
