package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;

/**
 * The chats of the bottom bar. Nothing in the app shows more of this screen than its name: its plainest form, a titled page.
 */
public class ChatActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(preferenceManager.getJSONKeyStringObject("chat"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
