package com.velvotro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.utils.Tools;

/**
 * A seasonal greeting a slider entry links to: the picture (extra "image") under its title (extra "class"), and a
 * button that shares it.
 */
public class ImageShareActivity extends BaseActivityClass {

    @Override
    public int getContentView() {
        return R.layout.activity_image_share;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        String image = intent.getStringExtra("image");
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("class"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Tools.displayImage(this, findViewById(R.id.iv_image), image);
        findViewById(R.id.tv_share).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, image), null)));
    }
}
