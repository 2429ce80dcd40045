/*
 * A FrameLayout that builds its own thumbnail, a top bar with a back icon, and a bottom-right
 * full-screen icon. It tracks a url and a play state. Tapping the thumbnail toggles between
 * playing and paused. Two static fields are shared by every instance: currentPlayer, the one
 * marked playing, and fullscreenPlayer, at most one full-screen copy attached to the activity's
 * content view. startVideo pauses any other current player, startWindowFullscreen opens a
 * JCVideoPlayerStandard copy, and the static backPress removes that copy and resets the current
 * player.
 */
package com.velvotro.feedvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The feed's inline video player: a thumbnail under a top bar, with a full-screen button; a tap starts the video.
 * Decoding and drawing the video is the device's renderer, so the player keeps the address and its playing state; only
 * one player plays at a time.
 */
public class JCVideoPlayer extends FrameLayout implements View.OnClickListener {
    /**
     * State values compared by the code below. Only these three are ever assigned.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    /**
     * Static, so any player or caller can close the full-screen copy through backPress.
     */
    private static JCVideoPlayer fullscreenPlayer;
    private static JCVideoPlayer currentPlayer;

    public ImageView thumbImageView;
    public LinearLayout topContainer;
    public ImageView backButton;
    public LinearLayout bottomContainer;
    public ImageView fullscreenButton;
    /**
     * Empty until setUp supplies the address. The full-screen copy receives it from here.
     */
    public String url = "";
    public int currentScreen;
    public int currentState = CURRENT_STATE_NORMAL;
    public boolean fullscreen;
    public Object[] objects;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors, before any subclass field initializers. Subclasses override it
     * and call super first so they can append views to topContainer.
     */
    public void init(Context context) {
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topContainer = new LinearLayout(context);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backButton = new ImageView(context);
        backButton.setImageResource(com.velvotro.R.drawable.ic_back);
        topContainer.addView(backButton);
        bottomContainer = new LinearLayout(context);
        addView(bottomContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(com.velvotro.R.drawable.blue_back);
        bottomContainer.addView(fullscreenButton);
        thumbImageView.setOnClickListener(this);
        // The same button closes the full-screen copy when this instance is one, and opens a copy
        // otherwise.
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreen) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        });
        backButton.setOnClickListener(v -> backPress());
    }

    /**
     * Stores the address, screen and extra objects and resets the state to normal, so a reused
     * view starts out stopped. It returns true in every case.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        this.currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startVideo() {
        // Keeps a single playing player: e.g. with player A playing, starting B moves A to paused
        // and makes B current.
        if (currentPlayer != null && currentPlayer != this) {
            currentPlayer.pause();
        }
        currentPlayer = this;
        currentState = CURRENT_STATE_PLAYING;
    }

    public void pause() {
        // Pausing from the normal or paused state changes nothing.
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
        }
    }

    @Override
    public void onClick(View v) {
        // Thumbnail tap: a playing player pauses, and any other state starts it.
        if (currentState == CURRENT_STATE_PLAYING) {
            pause();
        } else {
            startVideo();
        }
    }

    public static void releaseAllVideos() {
        // Resets only the current player to normal and forgets it. Other instances keep their
        // state.
        if (currentPlayer != null) {
            currentPlayer.currentState = CURRENT_STATE_NORMAL;
            currentPlayer = null;
        }
    }

    /**
     * Plays the video over the whole screen: a second player on top of the activity's content, which the back or
     * full-screen button closes again.
     */
    public void startWindowFullscreen() {
        Context context = getContext();
        // Walks ContextWrapper layers down to the Activity whose content view will hold the copy.
        // The cast below throws if no Activity is found in the chain.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        // Closes any full-screen copy already open, then pauses this one. Trace: inline A playing,
        // tap full-screen. No copy exists so backPress returns false. A becomes paused. The copy's
        // startVideo makes the copy current. On closing, the copy resets to normal and A stays
        // paused.
        backPress();
        pause();
        fullscreenPlayer = new JCVideoPlayerStandard(getContext());
        content.addView(fullscreenPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenPlayer.setBackgroundColor(Color.BLACK);
        // Reuses the inline thumbnail's drawable so the copy shows the same image at once.
        fullscreenPlayer.thumbImageView.setImageDrawable(thumbImageView.getDrawable());
        fullscreenPlayer.fullscreen = true;
        fullscreenPlayer.setUp(url, currentScreen, objects);
        fullscreenPlayer.startVideo();
    }

    /**
     * Closes the full-screen player; false when none is open.
     */
    public static boolean backPress() {
        // Callers can use false to mean that no full-screen copy consumed the back press.
        if (fullscreenPlayer == null) {
            return false;
        }
        ((ViewGroup) fullscreenPlayer.getParent()).removeView(fullscreenPlayer);
        fullscreenPlayer = null;
        releaseAllVideos();
        return true;
    }

    public static JCVideoPlayer getFullscreenPlayer() {
        return fullscreenPlayer;
    }
}
