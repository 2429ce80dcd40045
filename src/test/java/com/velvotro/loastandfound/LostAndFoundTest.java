package com.velvotro.loastandfound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.adapter.LostFoundAdapter;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LostAndFoundTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private static int shown(LostAndFoundFragment list) {
        return list.recy_list.getAdapter().getItemCount();
    }

    /** The list's + button, then the add screen it opens, filled and sent. */
    private static void post(LostAndFoundFragment list, String what, boolean found) {
        BoundClick.click(list.fab_add);
        AddLostAndFoundActivity add = FromDashboard.started(list.requireActivity(), AddLostAndFoundActivity.class);
        add.et_what.setText(what);
        add.et_where.setText("Basement parking");
        BoundClick.click(found ? add.addlostandfound_tvFound : add.tvLost);
        BoundClick.click(add.btn_sub_mit);
        TestBackend.idleUntil(() -> Backend.get().store().find("lost_found", "lost_found_title", what) != null);
    }

    @Test
    public void postALostAndAFoundItemFromTheListThenFilterIt() {
        ActivityController<DashBoardActivity> dashboard = DashBoardActivityTest.start();
        LostAndFoundFragment list = FromDashboard.menu(dashboard.get(), "Lost and Found");
        TestBackend.idleUntil(() -> list.recy_list.getAdapter() != null && shown(list) == 3);
        post(list, "blue bicycle", true);
        post(list, "red wallet", false);
        assertEquals("Found", Backend.get().store().find("lost_found", "lost_found_title", "blue bicycle").get("lost_found_type"));
        assertEquals("Lost", Backend.get().store().find("lost_found", "lost_found_title", "red wallet").get("lost_found_type"));

        // back on the list, which loads again
        dashboard.pause().resume();
        TestBackend.idleUntil(() -> shown(list) == 5);
        list.etSearch.setText("car keys");
        assertEquals(1, shown(list));
        BoundClick.click(list.imgClose);
        assertEquals("", list.etSearch.getText().toString());
        BoundClick.click(list.imgFilter);
        BoundClick.click(list.linearLost);
        assertEquals(2, shown(list));
        BoundClick.click(list.linearFound);
        assertEquals(3, shown(list));
        BoundClick.click(list.linearAll);
        assertEquals(5, shown(list));
    }

    @Test
    public void partOfATitleFindsTheItemAndClosingOrAllShowsEveryItem() {
        ActivityController<DashBoardActivity> dashboard = DashBoardActivityTest.start();
        LostAndFoundFragment list = FromDashboard.menu(dashboard.get(), "Lost and Found");
        TestBackend.idleUntil(() -> list.recy_list.getAdapter() != null && shown(list) == 3);
        list.etSearch.setText("scoo");
        LostFoundAdapter adapter = (LostFoundAdapter) list.recy_list.getAdapter();
        LostFoundAdapter.MyLostHolder row = adapter.createViewHolder(list.recy_list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(1, shown(list));
        assertEquals("Red Kick Scooter", row.tv_title.getText().toString());

        BoundClick.click(list.imgClose);
        assertEquals(3, shown(list));
        assertEquals(View.VISIBLE, list.recy_list.getVisibility());
        list.etSearch.setText("scoo");
        BoundClick.click(list.imgFilter);
        BoundClick.click(list.linearAll);
        assertEquals(3, shown(list));
        assertEquals(View.VISIBLE, list.recy_list.getVisibility());
    }

    @Test
    public void ownerDeletesFromDetails() {
        Map<String, Object> row = Backend.get().store().find("lost_found", "lost_found_title", "car keys");
        LostFoundResponse.Lostfound item = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(row), LostFoundResponse.Lostfound.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostFoundDetailsActivity.class).putExtra("data", item);
        LostFoundDetailsActivity activity = Robolectric.buildActivity(LostFoundDetailsActivity.class, intent).setup().get();
        assertEquals("Car Keys", ((TextView) activity.findViewById(R.id.lostFoundDetailsTvTitle)).getText().toString());

        activity.findViewById(R.id.lostFoundDetailsBtnDelete).performClick();
        TestBackend.idleUntil(activity::isFinishing);
        assertNull(Backend.get().store().find("lost_found", "lost_found_master_id", item.getLostFoundId()));
    }

    @Test
    public void othersItemHasNoEditOrDelete() {
        Map<String, Object> row = Backend.get().store().find("lost_found", "user_id", "2");
        LostFoundResponse.Lostfound item = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(row), LostFoundResponse.Lostfound.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LostFoundDetailsActivity.class).putExtra("data", item);
        LostFoundDetailsActivity activity = Robolectric.buildActivity(LostFoundDetailsActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.lostFoundDetailsBtnDelete).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lostFoundDetailsBtnEdit).getVisibility());
    }
}
