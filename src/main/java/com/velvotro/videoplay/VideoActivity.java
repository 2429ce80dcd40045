/*
 * Follows the same flow as the full-screen player but without the full-screen window flag: a
 * VideoView built in code, a MediaController for controls, the address read from the ARG_VIDEO_URL
 * extra, and playback started immediately.
 */
package com.velvotro.videoplay;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a tutorial video given by address (ARG_VIDEO_URL), e.g. the chat's intro video.
 */
public class VideoActivity extends AppCompatActivity {
    public static final String ARG_VIDEO_URL = "video_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra(ARG_VIDEO_URL)));
        videoView.start();
    }
}
