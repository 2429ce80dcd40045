package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;

/**
 * Content another app shared into this one (extra "data": the text, or the picture's path or uri). Nothing in the
 * app shows more of this screen: its plainest form shows what was shared.
 */
public class ShareSSActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("data"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
