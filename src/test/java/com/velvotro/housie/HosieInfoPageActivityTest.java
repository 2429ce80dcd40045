/*
 * Checks the housie game list against room "11" in the backend store. The first test stores that
 * room id and the TicketGenerate flag in preferences before building the activity. It then expects
 * two games, the current game bound to room 11, and the resume dialog open. The second test moves
 * that game's date to tomorrow, confirms the dialog and follows to TicketViewActivity, where the
 * store must hold the member as a player.
 */
package com.velvotro.housie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The housie games the games menu opens; a member holding a ticket in the first game's room is asked to resume it.
 */
@RunWith(RobolectricTestRunner.class)
public class HosieInfoPageActivityTest {

    @Test
    public void listsGamesAndOffersToResumeTheOngoingOne() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        PreferenceManager preferenceManager = new PreferenceManager(RuntimeEnvironment.getApplication());
        preferenceManager.setKeyValueString(VariableBag.ROOM_ID, "11");
        // Both values are written before buildActivity, so they are already stored when the
        // activity starts.
        preferenceManager.setKeyValueBoolean("TicketGenerate", true);

        HosieInfoPageActivity activity = Robolectric.buildActivity(HosieInfoPageActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.lin_game_data.getVisibility() == View.VISIBLE);
        assertEquals(2, activity.recy_game.getAdapter().getItemCount());
        assertEquals("11", activity.game.getRoomId());
        assertTrue(activity.fincasysDialog.isShowing());
    }

    @Test
    public void joinsTheLiveGameWithAFreshTicket() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the game starts tomorrow, whatever day the test runs
        java.util.Map<String, Object> game = Backend.get().store().find("housie_games", "room_id", "11");
        Backend.get().store().locked(() -> game.put("game_date", java.time.LocalDate.now().plusDays(1).toString()));
        HosieInfoPageActivity activity = Robolectric.buildActivity(HosieInfoPageActivity.class).setup().get();
        TestBackend.idleUntil(() -> activity.fincasysDialog.isShowing());
        activity.fincasysDialog.findViewById(R.id.btnDialogConfirm).performClick();
        TicketViewActivity ticket = DashboardMenu.follow(activity, TicketViewActivity.class);
        TestBackend.idleUntil(() -> ticket.joinRoomUserList.getAdapter() != null && ticket.ruleRecycler.getAdapter() != null);
        // Confirming adds exactly one housie_players row for room 11.
        assertEquals(1, Backend.get().store().where("housie_players", "room_id", "11").size());
        assertTrue(ticket.ruleRecycler.getAdapter().getItemCount() > 0);
    }
}
