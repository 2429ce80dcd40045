package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;

/**
 * A custom notification opened from the list or a push: its image, title, text and time, as the caller passes them
 * ("img", "title", "desc", "time").
 */
public class CustomNotificationActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_custom_notification;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_desc)).setText(intent.getStringExtra("desc"));
        ((TextView) findViewById(R.id.tv_time)).setText(intent.getStringExtra("time"));
        Tools.displayImage(this, findViewById(R.id.iv_img), intent.getStringExtra("img"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
