/*
 * Drives the quiz screens through Robolectric on a 400x800dp phone with native graphics, so views
 * are measured and swipes and taps land on laid-out views. Each screen the app starts is followed
 * from the one before it. Each server call is waited out by polling until a view or field changes,
 * and results are checked both on screen and in the backend's stored rows.
 */
package com.velvotro.KBG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.entertainment.EntertainmentFragment;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;
import com.velvotro.utils.FincasysDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * A quiz from the games tile's picker, by touch on a phone (a swipe brings the second game to the centre): right
 * answers climb the ladder, a wrong one ends the game with the points reached, which are submitted and lead to the
 * results; a game the member already played is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KBGNewActivityTest {

    /**
     * Logs a member in, then creates, starts and resumes the quiz for the given game id directly,
     * skipping the dashboard and the picker.
     */
    private static KBGNewActivity play(String gameId) {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KBGNewActivity.class).putExtra("kbg_game_id", gameId);
        return Robolectric.buildActivity(KBGNewActivity.class, intent).setup().get();
    }

    @Test
    public void swipesToTheSecondGamePlaysItSubmitsThePointsAndSeesTheResults() {
        DashBoardActivity dashboard = FromDashboard.open();
        EntertainmentFragment games = FromDashboard.menu(dashboard, "Entertainment");
        TestBackend.idleUntil(() -> DashboardMenu.shown(games.recyclerView, "Quiz") != null);
        Touch.tap(DashboardMenu.shown(games.recyclerView, "Quiz"));
        KBGListNewActivity list = DashboardMenu.follow(dashboard, KBGListNewActivity.class);
        TestBackend.idleUntil(() -> list.wingPicker.getVisibility() == View.VISIBLE);
        // Drains pending main-thread work after the picker appears, so its pages are laid out and
        // have a width before the swipe uses it.
        shadowOf(Looper.getMainLooper()).idle();
        Touch.save(list, "quiz-picker");
        // Drags left by half the picker's width; the assertion below shows this settles on page 1,
        // the second game.
        Touch.swipe(list.wingPicker, -list.wingPicker.getWidth() / 2f, 0);
        Touch.save(list, "quiz-picker-swiped");
        assertEquals(1, list.wingPicker.getCurrentItem());
        Touch.tap(list, R.id.btnPlay);
        KBGNewActivity activity = DashboardMenu.follow(list, KBGNewActivity.class);
        TestBackend.idleUntil(() -> activity.pointsAdapter != null);
        // The ladder for this game has two rungs.
        assertEquals(2, activity.listPoints.size());

        // Option C answers the first question: the second rung is marked reached and question 2
        // appears.
        Touch.tap(activity, R.id.tvOptionC);
        assertTrue(activity.listPoints.get(1).isReached());
        assertEquals("2. Which festival is the festival of colours?", activity.tvQuestion.getText().toString());
        // Option B is a wrong answer, which ends the game with a dialog whose positive button
        // submits the points.
        Touch.tap(activity, R.id.tvOptionB);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Touch.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FincasysDialog);
        // The submitted row for game 2 records 100 points for user 1.
        Map<String, Object> stored = Backend.get().store().where("kbg_results", "kbg_game_id", "2").get(0);
        assertEquals("100", stored.get("wining_point"));
        assertEquals("1", stored.get("user_id"));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        // Confirming the result dialog starts the next screen, carrying the same game id.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("kbg_game_id"));
    }

    @Test
    public void refusesAGameAlreadyPlayed() {
        // The logged-in member has already played game 1, so the screen refuses it with a dialog
        // and hides the question progress.
        KBGNewActivity activity = play("1");
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FincasysDialog);
        assertEquals(View.GONE, activity.progressQuestion.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
