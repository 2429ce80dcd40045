/*
 * Keeps at most one MediaPlayer. Starting a clip first releases the previous one, and releasing
 * also clears the shared icon and redraws the whole adapter.
 */
package com.velvotro.exoplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plays one audio or video message in place: exoPlayerInit starts the media of a chat row and
 * shows the row's icon while it plays; exoPlayerRealse stops it and frees the player.
 */
public class ExoPlayerView extends FrameLayout {
    private MediaPlayer mediaPlayer;
    private ImageView iconView;

    public ExoPlayerView(Context context) {
        super(context);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void exoPlayerInit(String url, int icon, View row, RecyclerView.Adapter<?> adapter) {
        // Releasing first means a second start stops the first clip and refreshes the list before
        // the new icon is set.
        exoPlayerRealse(adapter);
        if (iconView == null) {
            iconView = new ImageView(getContext());
            addView(iconView);
        }
        iconView.setImageResource(icon);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(player -> exoPlayerRealse(adapter));
            // prepareAsync returns at once; playback starts from the prepared callback, and on
            // completion the player releases itself.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("ExoPlayerView", "Could not play media: " + url, e);
            exoPlayerRealse(adapter);
        }
    }

    public void exoPlayerRealse(RecyclerView.Adapter<?> adapter) {
        // With no player this does nothing, so the adapter is not notified either.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            if (iconView != null) {
                iconView.setImageDrawable(null);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * True from exoPlayerInit until release, including while the player is still preparing, not
     * only while sound plays.
     */
    public boolean isPlaying() {
        return mediaPlayer != null;
    }
}
