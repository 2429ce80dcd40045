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
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.TestBackend;
import com.velvotro.utils.FincasysDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * A quiz from the games menu's picker: right answers climb the ladder, a wrong one ends the game with the points
 * reached, which are submitted and lead to the results; a game the member already played is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class KBGNewActivityTest {

    @Before
    public void login() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    private static KBGNewActivity play(String gameId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KBGNewActivity.class).putExtra("kbg_game_id", gameId);
        return Robolectric.buildActivity(KBGNewActivity.class, intent).setup().get();
    }

    @Test
    public void playsAGameFromThePickerSubmitsThePointsAndSeesTheResults() {
        KBGListNewActivity list = Robolectric.buildActivity(KBGListNewActivity.class).setup().get();
        TestBackend.idleUntil(() -> list.wingPicker.getVisibility() == View.VISIBLE);
        list.wingPicker.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btnPlay).performClick();
        KBGNewActivity activity = DashboardMenu.follow(list, KBGNewActivity.class);
        TestBackend.idleUntil(() -> activity.pointsAdapter != null);
        assertEquals(2, activity.listPoints.size());

        activity.findViewById(R.id.tvOptionC).performClick();
        assertTrue(activity.listPoints.get(1).isReached());
        assertEquals("2. Which festival is the festival of colours?", activity.tvQuestion.getText().toString());
        activity.findViewById(R.id.tvOptionB).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FincasysDialog);
        Map<String, Object> stored = Backend.get().store().where("kbg_results", "kbg_game_id", "2").get(0);
        assertEquals("100", stored.get("wining_point"));
        assertEquals("1", stored.get("user_id"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("kbg_game_id"));
    }

    @Test
    public void refusesAGameAlreadyPlayed() {
        KBGNewActivity activity = play("1");
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FincasysDialog);
        assertEquals(View.GONE, activity.progressQuestion.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
