/*
 * Opens the winner screen in two ways. It is built directly with the extras of room 7, and it is
 * reached by taps from the dashboard's Entertainment fragment, through the housie info page and
 * the winner history. Each hop uses DashboardMenu.follow on the activity that started the next
 * one, and waits on the recycler's contents before asserting. The phone qualifiers and native
 * graphics mode apply to both tests, and Touch.save is called on the final screen.
 */
package com.velvotro.housie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.entertainment.EntertainmentFragment;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The winners of a played housie room, opened with the extras the ticket screen passes, or from the history (by touch
 * on a phone, from the dashboard's games tile), headed with what it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HousieWinnerActivityTest {

    @Test
    public void listsTheRoomsWinners() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousieWinnerActivity.class)
                .putExtra("room_id", "7").putExtra("topic", "Diwali Housie").putExtra("gameDate", "2026-11-12 8:00 PM")
                .putExtra("from", "TicketView").putExtra("sound", true);
        HousieWinnerActivity activity = Robolectric.buildActivity(HousieWinnerActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        // Room 7 has two winner rows.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void historyListsThePlayedGamesAndOpensTheirWinners() {
        DashBoardActivity dashboard = FromDashboard.open();
        EntertainmentFragment games = FromDashboard.menu(dashboard, "Entertainment");
        // The Housie tile appears only once the games list has loaded, so the lookup is retried
        // until it finds the tile.
        TestBackend.idleUntil(() -> DashboardMenu.shown(games.recyclerView, "Housie") != null);
        Touch.tap(DashboardMenu.shown(games.recyclerView, "Housie"));
        HosieInfoPageActivity info = DashboardMenu.follow(dashboard, HosieInfoPageActivity.class);
        Touch.tap(info.Buttonhistory2);
        WinnerHistory history = DashboardMenu.follow(info, WinnerHistory.class);
        TestBackend.idleUntil(() -> history.recyclerView.getAdapter() != null && history.recyclerView.getChildCount() > 0);
        // Only one played game shows in the history.
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
        Touch.tap(history.recyclerView.getChildAt(0));
        HousieWinnerActivity winners = DashboardMenu.follow(history, HousieWinnerActivity.class);
        // Waits for two laid-out rows, not just an adapter, so the heading and rows are drawn
        // before the screen is saved.
        TestBackend.idleUntil(() -> winners.recyclerView.getChildCount() == 2);
        Touch.save(winners, "housie-winners-from-history");
        // The heading is the first child of the group that holds the recycler. Concatenating an
        // absent value in Java yields the text "null", so finding that text flags a heading built
        // from a missing extra.
        String heading = ((TextView) ((ViewGroup) winners.recyclerView.getParent()).getChildAt(0)).getText().toString();
        assertFalse(heading, heading.contains("null"));
    }
}
