package com.velvotro.scalablevideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The video surface of the feed. Decoding and drawing video frames is the device's renderer, so this view stands in
 * for it: it keeps the video's address, scale type, volume and playing state, and shows the thumbnail it is given.
 */
public class ScalableVideoView extends AppCompatImageView {
    private String dataSource;
    private ScalableType scalableType = ScalableType.NONE;
    private boolean playing;
    private float volume = 1.0f;

    public ScalableVideoView(Context context) {
        super(context);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(String path) {
        this.dataSource = path;
    }

    public String getDataSource() {
        return dataSource;
    }

    /**
     * Reports the video as ready once the view has been laid out.
     */
    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        post(() -> listener.onPrepared(null));
    }

    public void setScalableType(ScalableType scalableType) {
        this.scalableType = scalableType;
    }

    public ScalableType getScalableType() {
        return scalableType;
    }

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float left, float right) {
        this.volume = Math.max(left, right);
    }

    public float getVolume() {
        return volume;
    }
}
