/*
 * Shows a web page inside the app under a title, both taken from the launching intent's extras,
 * with a back arrow that finishes the activity.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;

/**
 * A web page a slider entry links to: its title (extra "mTitle") over the page (extra "mLink").
 */
public class WebViewActivity extends BaseActivityClass {
    public WebView webView;

    @Override
    public int getContentView() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("mTitle"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        webView = findViewById(R.id.web_view);
        // JavaScript is switched on so pages that rely on scripts can run in the view.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView rather than
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra("mLink"));
    }
}
