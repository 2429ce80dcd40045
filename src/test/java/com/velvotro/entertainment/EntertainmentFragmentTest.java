package com.velvotro.entertainment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.velvotro.KBG.KBGListNewActivity;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard's "Entertainment" entry: the games menu lists the entry's sub-menu from the cached home menu and
 * opens housie or the quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class EntertainmentFragmentTest {

    @Test
    public void opensHousieAndTheQuizFromTheGamesMenu() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("menuHome", new Gson().fromJson("{\"appmenu\":[{\"menu_title\":\"Entertainment\",\"menu_click\":\"EntertainmentFragment\","
                + "\"appmenu_sub\":[{\"menu_title\":\"Housie\",\"menu_click\":\"HosieInfoPageActivity\"},"
                + "{\"menu_title\":\"Quiz\",\"menu_click\":\"KBGActivity\"}]}]}", HomeMenuResponse.class));
        EntertainmentFragment fragment = DashboardMenu.open("Entertainment", new EntertainmentFragment("Entertainment"));
        TestBackend.idleUntil(() -> DashboardMenu.row(fragment.recyclerView, "Quiz") != null);

        DashboardMenu.row(fragment.recyclerView, "Housie").performClick();
        assertEquals(HosieInfoPageActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        DashboardMenu.row(fragment.recyclerView, "Quiz").performClick();
        assertEquals(KBGListNewActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
