package com.velvotro.memberProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fragment.SearchOccupationFragment;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.Delegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemberDirectoryTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheBlocksAndTheirFloors() {
        // as the dashboard's members menu opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class)
                .putExtra("vid", "0").putExtra("title", "Members");
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.tabs.getTabCount() > 0 && Delegate.memberListFragment != null
                && Delegate.memberListFragment.recy_data.getAdapter() != null);

        assertTrue(activity.tabs.getTabAt(0).getText().toString().startsWith("A"));
        assertTrue(Delegate.memberListFragment.recy_data.getAdapter().getItemCount() > 0);
    }

    @Test
    public void showsAMembersProfile() {
        // as a unit's "profile" in the directory opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMemberDetailsActivity.class)
                .putExtra("recidentId", "2").putExtra("recidentName", "Meera Shah");
        NewMemberDetailsActivity activity = Robolectric.buildActivity(NewMemberDetailsActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.newMemberRespons != null);

        assertEquals("Meera Shah", activity.tv_userName.getText().toString());
    }

    @Test
    public void filtersTheDirectoryByBlock() {
        // the dashboard's members entry (a first visit: no list cached), then the list's filter with block B chosen
        MemberListActivity activity = DashboardMenu.follow(DashboardMenu.open("MemberFragment"), MemberListActivity.class);
        TestBackend.idleUntil(() -> activity.filterMemberFragment != null);
        activity.menu_filter.performClick();
        FilterMemberFragment filter = activity.filterMemberFragment;
        TestBackend.idleUntil(filter::isResumed);
        filter.spinner_city.setSelection(2);
        TestBackend.idleUntil(() -> filter.cityId.equals("2"));
        filter.tv_apply.performClick();
        TestBackend.idleUntil(() -> activity.tabs.getVisibility() == View.VISIBLE);

        assertEquals(1, activity.tabs.getTabCount());
        assertEquals("B Wing (2)", activity.tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void showsAProfessionalsDetailsFromTheirProfile() {
        // the dashboard's Professionals entry: a member's details open the profile, which opens the profession details
        DashBoardActivity dashboard = DashboardMenu.open("SearchOccupationFragment");
        SearchOccupationFragment professionals = (SearchOccupationFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> professionals.getOccupationAdapter() != null);
        String company = String.valueOf(Backend.get().store().find("professional_details", "user_id", "1").get("company_name"));
        DashboardMenu.row(professionals.searchOccupationFragRecy_data, company).findViewById(R.id.occupationAdapterTvDetails).performClick();
        NewMemberDetailsActivity profile = DashboardMenu.follow(dashboard, NewMemberDetailsActivity.class);
        TestBackend.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        MemberProfessionDetailActivity details = DashboardMenu.follow(profile, MemberProfessionDetailActivity.class);

        assertEquals(company, details.memberProfeDetActivityTvCompany.getText().toString());
    }
}
