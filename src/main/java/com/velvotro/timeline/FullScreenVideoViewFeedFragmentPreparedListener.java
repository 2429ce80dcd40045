/*
 * After the media player has prepared the video, this sets the scalable view to fit-center
 * scaling, starts playback and sets both channel volumes to full.
 */
package com.velvotro.timeline;

import android.media.MediaPlayer;

import com.velvotro.scalablevideoview.ScalableType;

public final class FullScreenVideoViewFeedFragmentPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FullScreenVideoViewFeedFragment fragment;

    public FullScreenVideoViewFeedFragmentPreparedListener(FullScreenVideoViewFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.fragment.scale_vi.setScalableType(ScalableType.FIT_CENTER);
        this.fragment.scale_vi.start();
        this.fragment.scale_vi.setVolume(1.0f, 1.0f);
    }
}
