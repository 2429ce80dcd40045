/*
 * Exercises the lost and found list, add and details screens against the test backend, with a
 * member logged in before each test. The + button leads to AddLostAndFoundActivity. A submission
 * counts as done once the backend store holds a row with the posted title. The list's counts are
 * read from its adapter, so they reflect the search and the type filter. Details tests turn a
 * store row into the response object through Gson and pass it as the data extra, to check the
 * owner and non-owner views.
 */
package com.velvotro.loastandfound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.ButterKnifeClicks;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.Photos;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LostAndFoundTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /**
     * Counts adapter items, not laid-out children, so the number follows search and filter without
     * waiting for layout.
     */
    private static int shown(LostAndFoundFragment list) {
        return list.recy_list.getAdapter().getItemCount();
    }

    /** The list's + button, then the add screen it opens, filled and sent, by touch. */
    private static void post(LostAndFoundFragment list, String what, boolean found) {
        Touch.tap(list.fab_add);
        AddLostAndFoundActivity add = FromDashboard.started(list.requireActivity(), AddLostAndFoundActivity.class);
        // found picks the Found toggle, otherwise the Lost one; the stored type is checked after
        // both posts.
        Touch.tap(found ? add.addlostandfound_tvFound : add.tvLost);
        // Each field is tapped to focus it before setText fills it, keeping the touch path of a
        // real entry.
        Touch.tap(add.et_what);
        add.et_what.setText(what);
        Touch.tap(add.et_where);
        add.et_where.setText("Basement parking");
        Touch.tap(add.btn_sub_mit);
        // The post counts as sent only when the backend store holds a row with this exact title.
        TestBackend.idleUntil(() -> Backend.get().store().find("lost_found", "lost_found_title", what) != null);
    }

    /**
     * On a phone's screen, by touch: a found and a lost item posted from the list, then the list searched for part of a
     * title, cleared, and filtered to Lost, Found and All.
     */
    @Test
    public void postALostAndAFoundItemFromTheListThenSearchAndFilterItByTouch() {
        ButterKnifeClicks.enable();
        ActivityController<DashBoardActivity> dashboard = DashBoardActivityTest.start();
        LostAndFoundFragment list = FromDashboard.menu(dashboard.get(), "Lost and Found");
        // The list starts with three items. Checking for the adapter first keeps shown from
        // reading a null adapter.
        TestBackend.idleUntil(() -> list.recy_list.getAdapter() != null && shown(list) == 3);
        post(list, "blue bicycle", true);
        post(list, "red wallet", false);
        assertEquals("Found", Backend.get().store().find("lost_found", "lost_found_title", "blue bicycle").get("lost_found_type"));
        assertEquals("Lost", Backend.get().store().find("lost_found", "lost_found_title", "red wallet").get("lost_found_type"));

        // back on the list, which loads again
        dashboard.pause().resume();
        // Five is the three starting items plus the two just posted.
        TestBackend.idleUntil(() -> shown(list) == 5);
        // part of a title finds the item; the close icon and "All" show every item
        Touch.tap(list.etSearch);
        list.etSearch.setText("scoo");
        // The search narrows the adapter count straight away, before the looper runs. The idle
        // that follows lets the remaining row be laid out, so child 0 can be read.
        assertEquals(1, shown(list));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Red Kick Scooter", ((TextView) list.recy_list.getChildAt(0).findViewById(R.id.lost_found_tv_title)).getText().toString());
        Touch.tap(list.imgClose);
        assertEquals("", list.etSearch.getText().toString());
        assertEquals(5, shown(list));
        Touch.tap(list.imgFilter);
        Touch.tap(list.linearLost);
        // Lost 2 and Found 3 add up to the 5 shown. With one of each posted, the list began with
        // one lost item and two found items.
        assertEquals(2, shown(list));
        Touch.tap(list.linearFound);
        assertEquals(3, shown(list));
        list.etSearch.setText("scoo");
        Touch.tap(list.linearAll);
        // With "scoo" still in the search box, All shows all 5 items, not the single match.
        assertEquals(5, shown(list));
    }

    @Test
    public void postsAnItemWithACameraPhoto() {
        LostAndFoundFragment list = FromDashboard.menu(DashBoardActivityTest.start().get(), "Lost and Found");
        Touch.tap(list.fab_add);
        AddLostAndFoundActivity add = FromDashboard.started(list.requireActivity(), AddLostAndFoundActivity.class);
        org.robolectric.Shadows.shadowOf(add.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Touch.tap(add.iv_add_pic);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Photos.camera(add);
        add.et_what.setText("green umbrella");
        add.et_where.setText("Lobby");
        Touch.tap(add.addlostandfound_tvFound);
        Touch.tap(add.btn_sub_mit);
        TestBackend.idleUntil(() -> Backend.get().store().find("lost_found", "lost_found_title", "green umbrella") != null);
        // The row must carry a lost_found_image value, so the photo went with the post.
        assertNotNull(Backend.get().store().find("lost_found", "lost_found_title", "green umbrella").get("lost_found_image"));
    }

    @Test
    public void ownerDeletesFromDetails() {
        Map<String, Object> row = Backend.get().store().find("lost_found", "lost_found_title", "car keys");
        // The store row is a plain map, so it is written to JSON and read back into
        // LostFoundResponse.Lostfound, the type passed as the data extra.
        LostFoundResponse.Lostfound item = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(row), LostFoundResponse.Lostfound.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostFoundDetailsActivity.class).putExtra("data", item);
        LostFoundDetailsActivity activity = Robolectric.buildActivity(LostFoundDetailsActivity.class, intent).setup().get();
        assertEquals("Car Keys", ((TextView) activity.findViewById(R.id.lostFoundDetailsTvTitle)).getText().toString());

        activity.findViewById(R.id.lostFoundDetailsBtnDelete).performClick();
        TestBackend.idleUntil(activity::isFinishing);
        // The row is looked up by lost_found_master_id using the item's getLostFoundId; null means
        // the delete reached the store.
        assertNull(Backend.get().store().find("lost_found", "lost_found_master_id", item.getLostFoundId()));
    }

    @Test
    public void othersItemHasNoEditOrDelete() {
        // The row with user_id "2" is used as another member's item, for which both the edit and
        // delete buttons must be hidden.
        Map<String, Object> row = Backend.get().store().find("lost_found", "user_id", "2");
        LostFoundResponse.Lostfound item = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(row), LostFoundResponse.Lostfound.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostFoundDetailsActivity.class).putExtra("data", item);
        LostFoundDetailsActivity activity = Robolectric.buildActivity(LostFoundDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.lostFoundDetailsBtnDelete).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lostFoundDetailsBtnEdit).getVisibility());
    }
}
