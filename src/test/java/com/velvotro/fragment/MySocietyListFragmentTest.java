package com.velvotro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.helper.UnitItem;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The society / unit picker the dashboard header opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MySocietyListFragmentTest {
    private final List<String> picked = new ArrayList<>();
    private final List<Boolean> deleted = new ArrayList<>();

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private ListView show(MySocietyListFragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "society_select");
        fragment.setOnClickListener(new MySocietyListFragment.OnClickListener() {
            @Override
            public void onClick(String societyId, int position) {
                picked.add(societyId);
            }

            @Override
            public void onUnitDelete(boolean isDeleted) {
                deleted.add(isDeleted);
            }
        });
        activity.getSupportFragmentManager().executePendingTransactions();
        // the sheet's window is attached on the next frame; the delete answer is dropped while the sheet is not visible
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment.listViewMember;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void pickingASocietyHandsOnItsId() {
        ListView list = show(new MySocietyListFragment("1", Arrays.asList("Green Park Residency", "Lake View"), Arrays.asList("1", "2"), true, null));
        list.getChildAt(1).findViewById(R.id.lin_view).performClick();
        assertEquals(Arrays.asList("2"), picked);
    }

    @Test
    public void cancellingAPendingUnitDeletesTheRequest() {
        List<UnitItem> units = Arrays.asList(new UnitItem("A-101", "1", "1", "1", true), new UnitItem("A-201", "4", "3", "1", false));
        MySocietyListFragment fragment = new MySocietyListFragment("1", null, null, false, units);
        ListView list = show(fragment);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());
        list.getChildAt(1).findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        TestBackend.idleUntil(() -> !deleted.isEmpty());
        assertEquals(Arrays.asList(true), deleted);
        assertTrue(Backend.get().store().where("member_units", "unit_id", "3").isEmpty());
    }
}
