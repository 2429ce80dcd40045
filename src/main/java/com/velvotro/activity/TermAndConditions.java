/*
 * Shows the terms and conditions page in a WebView under a toolbar with an up arrow.
 * getContentView supplies the layout, and onViewReady sets up the toolbar and then calls Load. The
 * @BindView fields are filled by TermAndConditions_ViewBinding.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public class TermAndConditions extends BaseActivityClass {
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.noticeWeb)
    public WebView NoticeWeb;
    @BindView(R.id.Ps_bar)
    public ProgressBar progressBar;



    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * The up arrow hides the soft keyboard and finishes the activity; every item, the up arrow
     * included, is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(TermAndConditions.this);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // requireNonNull fails at once if setSupportActionBar left no action bar, which the next
        // two calls depend on.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Terms & Conditions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Load();
    }

    /**
     * The client is set before loadUrl so that onPageFinished can hide the progress bar and reveal
     * the WebView; it fires for each page that finishes loading, including later navigations
     * inside the view.
     */
    public void Load() {
        NoticeWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                NoticeWeb.setVisibility(View.VISIBLE);
            }
        });
        NoticeWeb.loadUrl(VariableBag.TERMS_URL);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_term_and_conditions;
    }

}
