package com.velvotro.feedvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The feed's inline video player: a thumbnail under a top bar; a tap starts the video. Decoding and drawing the video
 * is the device's renderer, so the player keeps the address and its playing state; only one player plays at a time.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    private static JCVideoPlayer currentPlayer;

    public ImageView thumbImageView;
    public LinearLayout topContainer;
    public ImageView backButton;
    public ImageView fullscreenButton;
    public String url = "";
    public int currentScreen;
    public int currentState = CURRENT_STATE_NORMAL;
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topContainer = new LinearLayout(context);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backButton = new ImageView(context);
        topContainer.addView(backButton);
        fullscreenButton = new ImageView(context);
        topContainer.addView(fullscreenButton);
        thumbImageView.setOnClickListener(this);
    }

    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        this.currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startVideo() {
        if (currentPlayer != null && currentPlayer != this) {
            currentPlayer.pause();
        }
        currentPlayer = this;
        currentState = CURRENT_STATE_PLAYING;
    }

    public void pause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    @Override
    public void onClick(View v) {
        if (currentState == CURRENT_STATE_PLAYING) {
            pause();
        } else {
            startVideo();
        }
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.currentState = CURRENT_STATE_NORMAL;
            currentPlayer = null;
        }
    }
}
