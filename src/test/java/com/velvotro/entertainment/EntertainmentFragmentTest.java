/*
 * Opens the dashboard, picks the entertainment tile and waits for the games menu to list its rows,
 * then saves a screenshot of that menu. Next it taps two entries in turn and checks that each
 * starts the expected activity. The class-level Config and GraphicsMode apply a phone-sized screen
 * and native graphics to every test here.
 */
package com.velvotro.entertainment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velvotro.KBG.KBGListNewActivity;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dashboard's "Entertainment" tile: the games menu lists the entry's sub-menu from the home menu and opens housie
 * or the quiz, by touch on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntertainmentFragmentTest {

    @Test
    public void opensHousieAndTheQuizFromTheGamesMenu() {
        DashBoardActivity dashboard = FromDashboard.open();
        EntertainmentFragment fragment = FromDashboard.menu(dashboard, "Entertainment");
        // The screenshot is taken only once the quiz row is found on screen.
        TestBackend.idleUntil(() -> DashboardMenu.shown(fragment.recyclerView, "Quiz") != null);
        Touch.save(dashboard, "games-menu");

        Touch.tap(DashboardMenu.shown(fragment.recyclerView, "Housie"));
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so the
        // second check sees only the intent from the quiz tap.
        assertEquals(HosieInfoPageActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        Touch.tap(DashboardMenu.shown(fragment.recyclerView, "Quiz"));
        assertEquals(KBGListNewActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
