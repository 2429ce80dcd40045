package com.velvotro.activity;

import static org.junit.Assert.assertEquals;

import com.velvotro.classified.fragment.ClassifiedFragment;
import com.velvotro.compaint.ComplainFragment;
import com.velvotro.facility.FacilityFragment;
import com.velvotro.loastandfound.LostAndFoundFragment;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.reminder.ReminderActivity;
import com.velvotro.serviceProvider.ServiceProviderDetailActivity;
import com.velvotro.testing.HomeMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesMenuTest {

    @Test
    public void eachServicesEntryOfTheHomeMenuOpensItsScreen() {
        DashBoardActivity dashboard = HomeMenu.open();
        String[][] screens = {{"Service Providers", ServiceProviderDetailActivity.class.getName()},
                {"Reminders", ReminderActivity.class.getName()}, {"Notes", MyNotesActivity.class.getName()}};
        for (String[] screen : screens) {
            assertEquals(screen[1], HomeMenu.tap(dashboard, screen[0]).getComponent().getClassName());
        }
        Object[][] fragments = {{"Complaints", ComplainFragment.class}, {"Lost and Found", LostAndFoundFragment.class},
                {"Classifieds", ClassifiedFragment.class}, {"Facilities", FacilityFragment.class}};
        for (Object[] fragment : fragments) {
            HomeMenu.tap(dashboard, (String) fragment[0]);
            assertEquals(fragment[1], dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT").getClass());
            assertEquals(fragment[0], dashboard.tv_title.getText().toString());
        }
    }
}
