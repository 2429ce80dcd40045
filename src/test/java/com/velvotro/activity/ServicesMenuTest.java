/*
 * Opens the dashboard menu once per entry and checks where each entry leads. Three entries start
 * an activity, compared by the class name of the next started intent. Four entries put in a
 * fragment tagged MY_FRAGMENT and set the toolbar title. The arrays are paired by index, so
 * entries[i] goes with screens[i], and adding an entry means adding to both.
 */
package com.velvotro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velvotro.classified.fragment.ClassifiedFragment;
import com.velvotro.compaint.ComplainFragment;
import com.velvotro.facility.FacilityFragment;
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.reminder.ReminderActivity;
import com.velvotro.serviceProvider.ServiceProviderDetailActivity;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServicesMenuTest {

    @Test
    public void eachServicesEntryOfTheHomeMenuOpensItsScreen() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        String[] entries = {"ServiceProviderFragment", "reminder", "notes"};
        Class<?>[] screens = {ServiceProviderDetailActivity.class, ReminderActivity.class, MyNotesActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each pass reads the next started activity of the dashboard that open returned for
            // that entry.
            DashBoardActivity dashboard = DashboardMenu.open(entries[i]);
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        // Each row holds the menu entry key, the fragment class expected under the MY_FRAGMENT
        // tag, and the title text expected in tv_title.
        Object[][] fragments = {{"ComplainFragment", ComplainFragment.class, "Complaints"},
                {"LostAndFoundFragment", LostAndFoundFragment.class, "Lost and Found"},
                {"ClassifiedFragment", ClassifiedFragment.class, "Classifieds"}, {"FacilityFragment", FacilityFragment.class, "Facilities"}};
        for (Object[] fragment : fragments) {
            DashBoardActivity dashboard = DashboardMenu.open((String) fragment[0]);
            assertEquals(fragment[1], dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT").getClass());
            assertEquals(fragment[2], dashboard.tv_title.getText().toString());
        }
    }
}
