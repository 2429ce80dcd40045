package com.velvotro.facility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FacilityTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    public void facilitiesTheirDetailsAndMyBookings() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FacilityFragment facilities = new FacilityFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, facilities).commitNow();
        TestBackend.idleUntil(() -> !facilities.getChildFragmentManager().getFragments().isEmpty()
                && ((AllFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0)).recy_facility_list.getAdapter() != null);
        AllFacilityFragment all = (AllFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0);
        assertEquals(2, all.recy_facility_list.getAdapter().getItemCount());

        all.recy_facility_list.measure(0, 0);
        all.recy_facility_list.layout(0, 0, 1000, 4000);
        all.recy_facility_list.getLayoutManager().findViewByPosition(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        FacilityDetails details = Robolectric.buildActivity(FacilityDetails.class, open).setup().get();
        TestBackend.idleUntil(() -> details.images != null);
        assertEquals("Club house", ((TextView) details.findViewById(R.id.facilityDetailsTvName)).getText().toString());
        assertEquals(2, details.images.size());

        ((TabLayout) facilities.getView().findViewById(R.id.facilityFragmentTabLayout)).getTabAt(1).select();
        TestBackend.idleUntil(() -> facilities.getChildFragmentManager().getFragments().get(0) instanceof MyFacilityFragment
                && ((MyFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0)).recy_Myfacility_list.getAdapter() != null);
        MyFacilityFragment mine = (MyFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, mine.recy_Myfacility_list.getAdapter().getItemCount());
    }
}
