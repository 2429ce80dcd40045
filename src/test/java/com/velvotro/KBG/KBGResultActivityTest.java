/*
 * Opens the picker directly and taps its results button. Robolectric records a started activity
 * rather than launching it, so the test builds the results screen from that recorded intent.
 */
package com.velvotro.KBG;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvotro.R;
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
 * The results of the quiz game in the picker's centre: winners by points, with sharing offered to a winner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KBGResultActivityTest {

    @Test
    public void showsTheWinnersMostPointsFirst() {
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
        KBGListNewActivity list = Robolectric.buildActivity(KBGListNewActivity.class).setup().get();
        // Waits for the game list to load, detected by the picker turning visible.
        TestBackend.idleUntil(() -> list.wingPicker.getVisibility() == View.VISIBLE);
        Touch.tap(list, R.id.btnResult);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // With no swipe, the game at the picker's centre is game 1.
        assertEquals("1", intent.getStringExtra("kbg_game_id"));

        KBGResultActivity activity = Robolectric.buildActivity(KBGResultActivity.class, intent).setup().get();
        // Waits until both winner rows are laid out. The first row, holding the most points, shows
        // 900, and the share row is visible for a winner.
        TestBackend.idleUntil(() -> activity.rvGameResultList.getChildCount() == 2);
        assertEquals("900", ((TextView) activity.rvGameResultList.getChildAt(0).findViewById(R.id.PollOption_tvShare)).getText().toString());
        assertEquals(View.VISIBLE, activity.lin_share.getVisibility());
    }
}
