/*
 * Robolectric tests of the member directory: the block tabs of the member list, its filter, member
 * profiles and the professionals search, each run with the stub backend up and a member logged in.
 * Screens are reached in two ways. Some tests build an activity from the extras the dashboard
 * would send, while others tap through the dashboard and follow each started intent with
 * FromDashboard or DashboardMenu. TestBackend.failing runs a block during which one named API call
 * fails, for the error paths. The helpers shown() and opens() find views by visible text and
 * capture the intent a tap starts.
 */
package com.velvotro.memberProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.geoTag.GeoTagActivity;
import com.velvotro.fragment.SearchOccupationFragment;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.Delegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The fixed 400x800dp screen keeps the layout, and so which rows are on screen, the same on every
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberDirectoryTest {

    @Before
    public void setUp() {
        // Each test starts from a running backend and a logged-in member.
        TestBackend.start();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheBlocksAndTheirFloors() {
        // as the dashboard's members menu opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class)
                .putExtra("vid", "0").putExtra("title", "Members");
        MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        // Waits for the tabs, for the list fragment the activity publishes through the static
        // Delegate field, and for its adapter, since they appear at different times.
        TestBackend.idleUntil(() -> activity.tabs.getTabCount() > 0 && Delegate.memberListFragment != null
                && Delegate.memberListFragment.recy_data.getAdapter() != null);

        // The first tab's label begins with A and the list under it has rows.
        assertTrue(activity.tabs.getTabAt(0).getText().toString().startsWith("A"));
        assertTrue(Delegate.memberListFragment.recy_data.getAdapter().getItemCount() > 0);
    }

    @Test
    public void showsNoDataWhenTheListFailsToLoad() {
        // a first visit (no list cached) while the server fails the members call
        TestBackend.failing("getMembersNew", () -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class)
                    .putExtra("vid", "0").putExtra("title", "Members");
            MemberListActivity activity = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
            // The progress bar going away marks the end of the failed load, after which the
            // no-data layout must be showing.
            TestBackend.idleUntil(() -> activity.ps_bar.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.linLayNoData.getVisibility());
        });
    }

    @Test
    public void saysSoWhenAProfileFailsToLoad() {
        TestBackend.failing("getMemberProfileData", () -> {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMemberDetailsActivity.class).putExtra("recidentId", "4");
            NewMemberDetailsActivity profile = Robolectric.buildActivity(NewMemberDetailsActivity.class, intent).setup().get();
            TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
            // A server failure of the profile call is reported with the no-internet toast, and the
            // progress bar is hidden.
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, profile.ps_bar.getVisibility());
        });
    }

    @Test
    public void showsAMembersProfile() {
        // the dashboard's Members tile, a member's row: the profile, whose contact rows each start their screen
        DashBoardActivity dashboard = FromDashboard.open();
        DashBoardActivityTest.openMenu(dashboard, "MemberFragment");
        MemberListActivity members = FromDashboard.started(dashboard, MemberListActivity.class);
        // Rows are bound after the list loads, so this polls the whole window's view tree until
        // the name is on screen.
        TestBackend.idleUntil(() -> shown(members.getWindow().getDecorView(), "Meera Shah") != null);
        Touch.tap(shown(members.getWindow().getDecorView(), "Meera Shah"));
        NewMemberDetailsActivity profile = FromDashboard.started(members, NewMemberDetailsActivity.class);
        // newMemberRespons is filled once the profile call has answered.
        TestBackend.idleUntil(() -> profile.newMemberRespons != null);
        Touch.save(profile, "member-profile");

        assertEquals("Meera Shah", profile.tv_userName.getText().toString());
        // Each contact row starts its own screen: a dialer intent, the chat screen, a mail chooser
        // and the geo-tag screen.
        assertEquals(Intent.ACTION_DIAL, opens(profile, profile.lin_call).getAction());
        assertEquals(ChatViewActivity.class.getName(), opens(profile, profile.lin_chat).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, opens(profile, profile.lin_mail).getAction());
        assertEquals(GeoTagActivity.class.getName(), opens(profile, profile.lin_location).getComponent().getClassName());
        Touch.tap(profile.lin_view_timeline);
        // The timeline opens as a dialog fragment tagged Timeline rather than as a new activity.
        assertTrue(((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("Timeline")).getDialog().isShowing());
    }

    /** Taps the view by touch and gives what it started. */
    private static Intent opens(Activity activity, View view) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so consecutive calls
        // each see what their own tap started; the assert fails the test when a tap started
        // nothing.
        Touch.tap(view);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** The shown text view with this text, or null. */
    private static View shown(View view, String text) {
        // Depth-first search in child order that returns the first match. isShown requires the
        // view and all its ancestors to be visible, so a hidden row with the same text is skipped.
        // contentEquals compares the characters, so styled text still matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dashboard's members entry (a first visit: no list cached), then the list's filter, shown. */
    private static FilterMemberFragment openFilter() {
        // The activity creates filterMemberFragment on its own, so the filter menu is tapped only
        // once it exists, and the fragment is returned only when resumed so that its views are
        // ready.
        MemberListActivity activity = DashboardMenu.follow(DashboardMenu.open("MemberFragment"), MemberListActivity.class);
        TestBackend.idleUntil(() -> activity.filterMemberFragment != null);
        Touch.tap(activity.menu_filter);
        FilterMemberFragment filter = activity.filterMemberFragment;
        TestBackend.idleUntil(filter::isResumed);
        return filter;
    }

    @Test
    public void filtersTheDirectoryByBlock() {
        // the list's filter with block B chosen
        FilterMemberFragment filter = openFilter();
        MemberListActivity activity = (MemberListActivity) filter.requireActivity();
        // Spinner position 2 sets cityId to 2, which the assertions tie to B Wing; the wait covers
        // the selection listener firing on a later looper pass.
        filter.spinner_city.setSelection(2);
        TestBackend.idleUntil(() -> filter.cityId.equals("2"));
        Touch.tap(filter.tv_apply);
        TestBackend.idleUntil(() -> activity.tabs.getVisibility() == View.VISIBLE);

        // After applying, only the chosen block remains: one tab, labelled with its name and the
        // number 2 in brackets.
        assertEquals(1, activity.tabs.getTabCount());
        assertEquals("B Wing (2)", activity.tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void showsAProfessionalsDetailsFromTheirProfile() {
        // the dashboard's Professionals entry: a member's details open the profile, which opens the profession details
        DashBoardActivity dashboard = DashboardMenu.open("SearchOccupationFragment");
        SearchOccupationFragment professionals = (SearchOccupationFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT");
        TestBackend.idleUntil(() -> professionals.getOccupationAdapter() != null);
        // The company name is read from the stub store for user 1, so the test follows whatever
        // data the stub holds.
        String company = String.valueOf(Backend.get().store().find("professional_details", "user_id", "1").get("company_name"));
        TestBackend.idleUntil(() -> DashboardMenu.shown(professionals.searchOccupationFragRecy_data, company) != null);
        Touch.tap(DashboardMenu.shown(professionals.searchOccupationFragRecy_data, company).findViewById(R.id.occupationAdapterTvDetails));
        NewMemberDetailsActivity profile = DashboardMenu.follow(dashboard, NewMemberDetailsActivity.class);
        // The profile starts the profession details screen by itself once loaded; peek leaves that
        // intent queued for the follow call.
        TestBackend.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        MemberProfessionDetailActivity details = DashboardMenu.follow(profile, MemberProfessionDetailActivity.class);

        assertEquals(company, details.memberProfeDetActivityTvCompany.getText().toString());
    }

    @Test
    public void showMeChipsTakeTurnsAndResetClearsThem() {
        FilterMemberFragment filter = openFilter();
        // White text marks a selected chip.
        int selected = ContextCompat.getColor(filter.requireContext(), R.color.white);
        // new members, then my team, then new members again
        Touch.tap(filter.tv_new_member);
        Touch.tap(filter.tv_team_member);
        Touch.tap(filter.tv_new_member);
        // The chips take turns: the third tap leaves new members selected, so strNewMember is 1
        // and its text is white.
        assertEquals("1", filter.strNewMember);
        assertEquals(selected, filter.tv_new_member.getCurrentTextColor());

        Touch.tap(filter.tv_reset);
        // Reset clears the choice back to 0 and restores the default text colour.
        assertEquals("0", filter.strNewMember);
        assertEquals(ContextCompat.getColor(filter.requireContext(), R.color.textPrimaryColor), filter.tv_new_member.getCurrentTextColor());
    }
}
