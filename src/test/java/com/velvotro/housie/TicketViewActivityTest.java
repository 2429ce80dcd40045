package com.velvotro.housie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.entertainment.EntertainmentFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.Store;
import com.velvotro.testing.BoundClick;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A live housie game from the games menu: the member marks the answers of five questions on the ticket and claims
 * "Early five" from the claim sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketViewActivityTest {

    @Test
    public void marksFiveAnswersAndClaimsEarlyFive() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        // the host plays the question and answer tones (res/raw) as any sound it has no media info for: a short one
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        Store store = Backend.get().store();
        Map<String, Object> game = store.find("housie_games", "room_id", "11");
        LocalDateTime now = LocalDateTime.now();
        store.locked(() -> {
            game.put("game_date", now.toLocalDate().toString());
            game.put("game_start_time", now.format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)));
        });
        DashBoardActivity dashboard = DashboardMenu.open("EntertainmentFragment");
        EntertainmentFragment games = (EntertainmentFragment) FromDashboard.shown(dashboard);
        TestBackend.idleUntil(() -> DashboardMenu.row(games.recyclerView, "Housie") != null);
        DashboardMenu.row(games.recyclerView, "Housie").performClick();
        HosieInfoPageActivity info = DashboardMenu.follow(dashboard, HosieInfoPageActivity.class);
        TestBackend.idleUntil(() -> info.fincasysDialog.isShowing());
        info.fincasysDialog.findViewById(R.id.btnDialogConfirm).performClick();
        TicketViewActivity ticket = DashboardMenu.follow(info, TicketViewActivity.class);
        TestBackend.idleUntil(() -> ticket.ruleRecycler.getAdapter() != null && !ticket.Ans.getText().toString().isEmpty());

        // the answer of the question on screen (the screen holds it, and shows it after the question's 15 s), tapped on the ticket
        Set<String> marked = new HashSet<>();
        while (marked.size() < 5) {
            if (marked.add(ticket.Ans.getText().toString())) {
                cell(ticket, ticket.Ans.getText().toString()).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        }
        BoundClick.click(ticket.findViewById(R.id.floatingActionButton));
        TestBackend.idleUntil(() -> DashboardMenu.row(ticket.ruleRecycler, "Early five") != null);
        DashboardMenu.row(ticket.ruleRecycler, "Early five").performClick();
        TestBackend.idleUntil(() -> store.find("housie_winners", "rule_id", "4") != null);
    }

    private static TextView cell(TicketViewActivity ticket, String answer) {
        for (String row : new String[]{"One", "Two", "Three", "Four", "Five"}) {
            for (String column : new String[]{"One", "Two", "Three", "Four"}) {
                TextView cell = ticket.findViewById(ticket.getResources().getIdentifier(row + "_Of_" + column, "id", ticket.getPackageName()));
                if (answer.equals(cell.getText().toString())) {
                    return cell;
                }
            }
        }
        throw new AssertionError(answer + " not on the ticket");
    }
}
