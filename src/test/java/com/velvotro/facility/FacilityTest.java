/*
 * Logs a member in before each test and opens the facilities menu from a started dashboard on a
 * 400dp by 800dp screen with native graphics. The first test checks the facility count, opens a
 * facility's details and checks its name and images, taps back, then switches to the second tab
 * and checks the member's bookings. The second test makes the facility list call fail and checks
 * the empty panel. In both tests the child fragment at index 0 is read as the page currently
 * shown.
 */
package com.velvotro.facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacilityTest {

    @Before
    public void setUp() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** From the dashboard's Facilities tile, by touch on a phone: a facility's details and back, then my bookings. */
    @Test
    public void facilitiesTheirDetailsAndMyBookings() {
        FacilityFragment facilities = FromDashboard.menu(DashBoardActivityTest.start().get(), "Facilities");
        // The emptiness check comes first so get(0) cannot throw while no page exists yet; the
        // first child is then cast to the all-facilities page.
        TestBackend.idleUntil(() -> !facilities.getChildFragmentManager().getFragments().isEmpty()
                && ((AllFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0)).recy_facility_list.getAdapter() != null);
        AllFacilityFragment all = (AllFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0);
        assertEquals(2, all.recy_facility_list.getAdapter().getItemCount());

        // Two laid-out children are needed before a row can be tapped by touch.
        TestBackend.idleUntil(() -> all.recy_facility_list.getChildCount() == 2);
        Touch.tap(all.recy_facility_list.getChildAt(0));
        FacilityDetails details = FromDashboard.started(facilities.requireActivity(), FacilityDetails.class);
        // images is set only once the facility's details have loaded.
        TestBackend.idleUntil(() -> details.images != null);
        Touch.save(details, "facility-details");
        assertEquals("Club house", ((TextView) details.findViewById(R.id.facilityDetailsTvName)).getText().toString());
        assertEquals(2, details.images.size());
        Touch.tap(details, R.id.facilityDetailsIvBack);
        // The back icon must finish the details activity; isFinishing is enough, because the
        // activity is not taken on to destroy.
        assertTrue(details.isFinishing());

        Touch.tap(((TabLayout) facilities.getView().findViewById(R.id.facilityFragmentTabLayout)).getTabAt(1).view);
        // After the tab switch the test expects index 0 to hold the bookings page, and waits until
        // that page's adapter is set.
        TestBackend.idleUntil(() -> facilities.getChildFragmentManager().getFragments().get(0) instanceof MyFacilityFragment
                && ((MyFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0)).recy_Myfacility_list.getAdapter() != null);
        MyFacilityFragment mine = (MyFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, mine.recy_Myfacility_list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedListShowsTheNoDataPanel() {
        // The failure of the "getFacility" call lasts only for this block, so the whole scenario
        // runs inside it.
        TestBackend.failing("getFacility", () -> {
            FacilityFragment facilities = FromDashboard.menu(DashBoardActivityTest.start().get(), "Facilities");
            // A non-empty no-facilities text shows that the failed answer has been handled.
            TestBackend.idleUntil(() -> !facilities.getChildFragmentManager().getFragments().isEmpty()
                    && ((AllFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0)).TvAll_no_facilities_avaliable.getText().length() > 0);
            AllFacilityFragment all = (AllFacilityFragment) facilities.getChildFragmentManager().getFragments().get(0);
            // After the failure the progress bar must be gone and the no-data panel shown.
            assertEquals(View.GONE, all.ps_bare.getVisibility());
            assertEquals(View.VISIBLE, all.linLayNoData.getVisibility());
        });
    }
}
