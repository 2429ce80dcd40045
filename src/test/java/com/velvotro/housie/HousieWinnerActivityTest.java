package com.velvotro.housie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The winners of a played housie room, opened with the extras the ticket screen passes.
 */
@RunWith(RobolectricTestRunner.class)
public class HousieWinnerActivityTest {

    @Test
    public void listsTheRoomsWinners() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousieWinnerActivity.class)
                .putExtra("room_id", "7").putExtra("topic", "Diwali Housie").putExtra("gameDate", "2026-11-12 8:00 PM")
                .putExtra("from", "TicketView").putExtra("sound", true);
        HousieWinnerActivity activity = Robolectric.buildActivity(HousieWinnerActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void historyListsThePlayedGamesAndOpensTheirWinners() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        WinnerHistory history = Robolectric.buildActivity(WinnerHistory.class).setup().get();
        TestBackend.idleUntil(() -> history.recyclerView.getAdapter() != null);
        assertEquals(1, history.recyclerView.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        history.recyclerView.getChildAt(0).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(HousieWinnerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("room_id"));
    }
}
