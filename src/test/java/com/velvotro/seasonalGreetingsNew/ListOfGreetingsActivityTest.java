/*
 * Robolectric tests that walk the seasonal-greetings flow by touch from the dashboard. The first
 * test waits for the greetings list and taps one image in the first row. It then checks that the
 * share screen draws the picture and the message field across the screen's width, types a message
 * and reads back the share chooser's intent. The second test checks that a pull-to-refresh whose
 * backend call fails still ends the spinner. Loading is asynchronous, so every read of loaded
 * content first goes through TestBackend.idleUntil.
 */
package com.velvotro.seasonalGreetingsNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListOfGreetingsActivityTest {

    @Test
    public void listsGreetingsAndOpensOneToShare() {
        DashBoardActivity dashboard = FromDashboard.open();
        DashBoardActivityTest.openMenu(dashboard, "SeasonalFragment");
        ListOfGreetingsActivity activity = FromDashboard.started(dashboard, ListOfGreetingsActivity.class);
        // Rows arrive from the backend after the activity starts, so the test idles until one is
        // laid out before counting the adapter's items, which the seeded data makes two.
        TestBackend.idleUntil(() -> activity.MainList.getChildCount() > 0);
        assertEquals(2, activity.MainList.getAdapter().getItemCount());

        View first = activity.MainList.getChildAt(0);
        assertEquals("Diwali", ((TextView) first.findViewById(R.id.tv_greeting_title)).getText().toString());
        // Taps the second image (index 1) in the first row's image strip, so the share screen's
        // title is that image's title, not the row's.
        Touch.tap(((LinearLayout) first.findViewById(R.id.lin_images)).getChildAt(1));
        CreateShareGreetingActivity share = FromDashboard.started(activity, CreateShareGreetingActivity.class);
        assertEquals("Diwali Rangoli", share.tv_title.getText().toString());

        // the chosen greeting, drawn across the screen once it has loaded
        TestBackend.idleUntil(() -> share.iv_greeting.getDrawable() instanceof BitmapDrawable);
        Drawable picture = share.iv_greeting.getDrawable();
        // Maps the drawable's own bounds through the view's image matrix to get the width the
        // picture is actually drawn at; the 1-pixel tolerance absorbs rounding from scaling.
        RectF drawn = new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        share.iv_greeting.getImageMatrix().mapRect(drawn);
        int screen = share.getWindow().getDecorView().getWidth();
        assertEquals(screen, drawn.width(), 1);
        // the message field, across the screen, says what it takes
        assertEquals(screen, share.et_message.getWidth());
        assertEquals(share.getString(R.string.greeting_message_hint), share.et_message.getHint().toString());
        Touch.save(share, "greeting-share");

        // the member taps the field and types
        Touch.tap(share.et_message);
        assertTrue(share.et_message.hasFocus());
        ((EditText) share.getWindow().getDecorView().findFocus()).onCreateInputConnection(new EditorInfo()).commitText("From A-101", 1);
        Touch.save(share, "greeting-share-typed");
        Touch.tap(share, R.id.btn_share);
        // Share starts a chooser that wraps the real send intent; its subject is the picture's
        // title and its text is the typed message, a newline, then the image's backend URL.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Diwali Rangoli", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("From A-101\n" + Backend.get().url("files/photo.png"), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() {
        DashBoardActivity dashboard = FromDashboard.open();
        DashBoardActivityTest.openMenu(dashboard, "SeasonalFragment");
        ListOfGreetingsActivity activity = FromDashboard.started(dashboard, ListOfGreetingsActivity.class);
        TestBackend.idleUntil(() -> activity.MainList.getChildCount() > 0);
        // The named backend call fails only while the block runs, and the test completes only once
        // isRefreshing turns false after that failure.
        TestBackend.failing("getSeasonalGreetings", () -> {
            Touch.pullToRefresh(activity.swipe);
            TestBackend.idleUntil(() -> !activity.swipe.isRefreshing());
        });
    }
}
