/*
 * Robolectric tests for push handling. A broadcast with the c2dm RECEIVE action, addressed to the
 * app's package, reaches the receiver the manifest registers. The tests then read the posted
 * notification: its title, and the dashboard intent held in its PendingIntent with the extras that
 * pick a screen. The first test also records which sound MediaPlayer is given and checks that a
 * repeated message id posts nothing new. The second shows that a push carrying only a title still
 * posts a notification that opens the dashboard.
 */
package com.velvotro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.velvotro.activity.DashBoardActivity;
import com.velvotro.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDataReceiverTest {

    @Test
    public void aPushMessageShowsANotificationThatOpensItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both tests log a member in before any push is sent.
        TestBackend.loginMember(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<DataSource> sounds = new ArrayList<>();
        // Records every data source the app hands to MediaPlayer; add always returns true, so each
        // source gets a default MediaInfo and the player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> sounds.add(sound) ? new ShadowMediaPlayer.MediaInfo() : null);

        // the host hands the push to the receiver the manifest registers for c2dm RECEIVE
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("msg_id", "1001").putExtra("title", "Water supply").putExtra("body", "No water on Sunday")
                .putExtra("menuClick", "announcement").putExtra("click_action", "announcement"));
        // The receiver's work finishes after the broadcast call returns, so the test waits for the
        // one notification.
        TestBackend.idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Water supply", notification.extras.getString(Notification.EXTRA_TITLE));
        // The shadow exposes the intent wrapped in the notification's PendingIntent.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashBoardActivity.class.getName(), opens.getComponent().getClassName());
        // Derived by the receiver from the announcement menu in the push.
        assertEquals("6", opens.getStringExtra("callVid"));
        assertEquals("announcement", opens.getStringExtra("menuClick"));

        // ringer normal, no ringtone chosen in settings: the default tone plays from the app's raw resources
        Uri tone = Uri.parse("android.resource://" + context.getPackageName() + "/raw/just_saying");
        // Exactly one sound was played, and it is the app's default raw tone.
        assertEquals(List.of(DataSource.toDataSource(context, tone)), sounds);
        try (AssetFileDescriptor sound = context.getContentResolver().openAssetFileDescriptor(tone, "r")) {
            // try-with-resources closes the descriptor after checking that the tone resource is
            // not empty.
            assertTrue(sound.getLength() > 0);
        }

        // a message id not newer than the last one is dropped
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("msg_id", "1001").putExtra("title", "Again").putExtra("body", "x").putExtra("menuClick", "announcement"));
        // A plain idle, not idleUntil: nothing new should appear, so there is nothing to wait for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aPushWithOnlyATitleStillShowsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // neither menuClick nor body: the notification shows the title and opens the dashboard
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .putExtra("title", "Lift under maintenance"));
        TestBackend.idleUntil(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Lift under maintenance", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(DashBoardActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
