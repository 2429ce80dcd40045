package com.velvotro.housie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.entertainment.EntertainmentFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.stub.backend.Store;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A live housie game from the dashboard's games tile, by touch on a phone: the member marks the answers of five
 * questions on the ticket and claims "Early five" from the claim sheet that Claim opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TicketViewActivityTest {

    @Test
    public void marksFiveAnswersAndClaimsEarlyFive() {
        DashBoardActivity dashboard = FromDashboard.open();
        // the host plays the question and answer tones (res/raw) as any sound it has no media info for: a short one
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        Store store = Backend.get().store();
        Map<String, Object> game = store.find("housie_games", "room_id", "11");
        LocalDateTime now = LocalDateTime.now();
        store.locked(() -> {
            game.put("game_date", now.toLocalDate().toString());
            game.put("game_start_time", now.format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)));
        });
        EntertainmentFragment games = FromDashboard.menu(dashboard, "Entertainment");
        TestBackend.idleUntil(() -> DashboardMenu.shown(games.recyclerView, "Housie") != null);
        Touch.tap(DashboardMenu.shown(games.recyclerView, "Housie"));
        HosieInfoPageActivity info = DashboardMenu.follow(dashboard, HosieInfoPageActivity.class);
        TestBackend.idleUntil(() -> info.fincasysDialog.isShowing());
        Touch.tap(info.fincasysDialog.findViewById(R.id.btnDialogConfirm));
        TicketViewActivity ticket = DashboardMenu.follow(info, TicketViewActivity.class);
        TestBackend.idleUntil(() -> ticket.ruleRecycler.getAdapter() != null && !ticket.Ans.getText().toString().isEmpty());

        // the answer of the question on screen (the screen holds it, and shows it after the question's 15 s), tapped on the ticket
        Set<String> marked = new HashSet<>();
        while (marked.size() < 5) {
            if (marked.add(ticket.Ans.getText().toString())) {
                Touch.tap(cell(ticket, ticket.Ans.getText().toString()));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        }
        Touch.save(ticket, "housie-ticket");
        Object loaded = ticket.ruleRecycler.getAdapter();
        Touch.tap(ticket.findViewById(R.id.floatingActionButton));
        // Claim reloads the rules as the sheet opens: a tap before the reload lands goes to a row that it then replaces
        TestBackend.idleUntil(() -> ticket.ruleRecycler.getAdapter() != loaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.save(ticket, "housie-claim-sheet");
        Touch.tap(DashboardMenu.shown(ticket.ruleRecycler, "Early five"));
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
