package com.velvotro.videoplay;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays a tutorial video given by its YouTube id (extra ARG_VIDEO_URL) in the YouTube page's own player.
 */
public class VideoActivity extends AppCompatActivity {
    public static final String ARG_VIDEO_URL = "video_url";
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra(ARG_VIDEO_URL));
    }
}
