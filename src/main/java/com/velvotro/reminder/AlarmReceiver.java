/*
 * Turns an alarm broadcast into a reminder notification and, when the ringer is in normal mode,
 * plays a bundled sound once. On Android O and later, each broadcast creates a fresh channel with
 * a random id. The notification shows the reminderTitle extra. Tapping it fires a one-shot
 * PendingIntent that opens ReminderNotificationClick with the title, date and time extras copied
 * over. The channel id, the PendingIntent request code and the notification id are all random, so
 * reminders usually do not replace one another.
 */
package com.velvotro.reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velvotro.R;

import java.util.Random;

/**
 * This is the Broadcast Reciever which listens to the
 * broadcast sent on the alarm.<br>
 * creates notification and plays alarm sound in normal ringer mode.
 */
public class AlarmReceiver extends BroadcastReceiver {
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("###############", "onReceive: ");
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This value is used only when the channel is created, on O and later, where the check
        // above has always set it to IMPORTANCE_HIGH.
        int importance = 0;
        int notificationColour = context.getResources().getColor(R.color.colorPrimary);
        long[] pattern = {0L, 500L};
        // getRandomNumber(1, 1000) gives 1 to 999, so two reminders can share a channel id. The
        // builder below uses the same string.
        String channelName = "Channel ID - " + getRandomNumber(1, 1000);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            importance = NotificationManager.IMPORTANCE_HIGH;
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelName,
                    "Reminder",
                    importance);
            mChannel.setShowBadge(true);
            mChannel.setDescription("desc");
            mChannel.setLightColor(notificationColour);
            mChannel.setVibrationPattern(pattern);
            mChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        Intent intent1 = new Intent(context, ReminderNotificationClick.class);
        intent1.putExtra("reminderTitle", intent.getStringExtra("reminderTitle"));
        intent1.putExtra("reminderDate", intent.getStringExtra("reminderDate"));
        intent1.putExtra("reminderTime", intent.getStringExtra("reminderTime"));
        // A random request code from 1 to 9999 keeps each reminder's PendingIntent separate, so
        // another reminder's extras are not reused, and FLAG_ONE_SHOT allows it to be sent only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, getRandomNumber(1, 10000), intent1, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelName);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_finca));
        mBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
        mBuilder.setContentTitle("Reminder");
        mBuilder.setTicker(intent.getStringExtra("reminderTitle"));
        mBuilder.setContentText(intent.getStringExtra("reminderTitle"));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(intent.getStringExtra("reminderTitle"));
        mBuilder.setStyle(bigTextStyle);

        // LED
        mBuilder.setLights(Color.RED, 1000, 1000);
        // On O and later the channel's settings govern lights and vibration, so these builder
        // values take effect only on older versions.
        mBuilder.setVibrate(new long[]{0, 400, 250, 400});

        mBuilder.setAutoCancel(true);
        mBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        mBuilder.setContentIntent(pendingIntent);
        if (notificationManager != null) {
            // The id is random from 1 to 9999, so two notifications rarely replace each other but
            // can collide.
            notificationManager.notify(getRandomNumber(1, 10000), mBuilder.build());
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                    Log.i("MyApp", "Silent mode");
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    Log.i("MyApp", "Normal mode");
                    MediaPlayer mPlayer = new MediaPlayer();
                    try {
                        // openFd needs the asset to be stored uncompressed. Any failure here is
                        // only printed, and the notification already posted stays.
                        AssetFileDescriptor afd = context.getAssets().openFd("just_saying.mp3");
                        mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        // The descriptor can be closed once setDataSource has taken its offset and
                        // length.
                        afd.close();
                        mPlayer.prepare();
                        mPlayer.setVolume(1.0f, 1.0f);
                        mPlayer.setLooping(false);
                        mPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    Log.i("MyApp", "Vibrate mode");
                    break;
            }
        }
    }

    public int getRandomNumber(int min, int max) {
        // nextInt(max - min) gives 0 to max-min-1, so the result runs from min to max-1; (1, 1000)
        // gives 1 to 999. max must be greater than min, or nextInt throws.
        return (new Random()).nextInt((max - min)) + min;
    }
}
