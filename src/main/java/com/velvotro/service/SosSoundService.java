/*
 * Plays an SOS alert sound as a started service. onCreate takes the SOS ringtone from preferences,
 * or the bundled beep asset if none is set or it fails, then prepares and starts it. A completion
 * listener replays the sound while the shared count is below 3. onStartCommand restarts playback
 * when the player is not playing. onUnbind and onDestroy push count to its limit and stop the
 * player; onDestroy also releases it.
 */
package com.velvotro.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.velvotro.AppLevel;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

@SuppressLint({"DefaultLocale", "Registered"})
public class SosSoundService extends Service {
    private static final String TAG = null;
    public MediaPlayer mediaPlayer;
    // Replays done so far; the first play plus three replays gives up to four plays.
    public int count = 0;
    public PreferenceManager preferenceManager;

    public void onCreate() {
        super.onCreate();

        preferenceManager = new PreferenceManager(AppLevel.getInstance());
        mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("beep_beep_beep.mp3");
            // a chosen ringtone wins over the bundled beep
            try {
                // A ringtone URI whose string is two characters or shorter counts as unset, and
                // the beep is used.
                if (preferenceManager.getRingtoneSOS() != null && preferenceManager.getRingtoneSOS().toString().length() > 2)
                    mediaPlayer.setDataSource(AppLevel.getInstance(), preferenceManager.getRingtoneSOS());
                else
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // prepare() blocks until the player is ready
                mediaPlayer.prepare();
            } catch (Exception e) {
                // a ringtone that can't be opened or prepared (e.g. deleted) gives way to the bundled beep
                e.printStackTrace();
                // reset returns the player to its idle state, which it must be in before
                // setDataSource is called again.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mediaPlayer.prepare();
            } finally {
                // The asset descriptor is closed whether or not either source was prepared.
                afd.close();
            }
            // a failure of the beep itself, here or above, is caught below, so nothing plays.
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                // Trace: count goes 0→1, 1→2, 2→3 with a replay each time; at 3 the player stops.
                public void onCompletion(MediaPlayer mp) {
                    // replay until the count reaches 3
                    if (count < 3) {
                        count++;
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();
                    } else {
                        mediaPlayer.stop();
                    }
                }
            });
            Tools.log("####", "onCreate: service ");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void onLowMemory() {
    }

    public void onStart(Intent intent, int startId) {
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Skipped while the sound is playing, so repeated starts don't restart it. After stop
            // the player must be prepared again, and count is reset so the replays run again.
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.prepare();
                count = 0;
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1 is START_STICKY, so the system recreates the service if it is killed.
        return 1;
    }

    public IBinder onUnBind(Intent arg0) {
        return null;
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public boolean onUnbind(Intent intent) {
        // Setting count to 3 makes any later completion stop the player instead of replaying it.
        count = 3;
        mediaPlayer.stop();
        return super.onUnbind(intent);
    }


    public void onDestroy() {
        count = 3;
        mediaPlayer.stop();
        mediaPlayer.release();
    }


    // Returning null means clients cannot bind to this service.
    public IBinder onBind(Intent intent) {
        return null;
    }


}
