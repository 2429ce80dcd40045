package com.velvotro.loastandfound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.velvotro.R;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LostAndFoundTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private LostAndFoundFragment openList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LostAndFoundFragment fragment = new LostAndFoundFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listSearchAndPostAnItem() {
        LostAndFoundFragment fragment = openList();
        TestBackend.idleUntil(() -> fragment.recy_list.getAdapter() != null && fragment.recy_list.getAdapter().getItemCount() >= 2);
        int before = Backend.get().store().table("lost_found").size();

        // typing "car keys" keeps only the item titled "car keys"
        fragment.etSearch.setText("car keys");
        assertEquals(1, fragment.recy_list.getAdapter().getItemCount());

        fragment.fab_add.performClick();
        Intent add = shadowOf(fragment.getActivity()).getNextStartedActivity();
        AddLostAndFoundActivity activity = Robolectric.buildActivity(AddLostAndFoundActivity.class, add).setup().get();
        activity.et_what.setText("blue bicycle");
        activity.et_where.setText("Basement parking");
        activity.addlostandfound_tvFound.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per main-loop turn
        activity.btn_sub_mit.performClick();

        TestBackend.idleUntil(() -> Backend.get().store().table("lost_found").size() == before + 1);
        Map<String, Object> row = Backend.get().store().find("lost_found", "lost_found_title", "blue bicycle");
        assertEquals("Found", row.get("lost_found_type"));
        assertEquals("1", row.get("user_id"));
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
