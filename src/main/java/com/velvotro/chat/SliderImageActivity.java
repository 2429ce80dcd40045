/*
 * Shows a message's image paths full screen in a swipeable ViewPager. Each path is wrapped in a
 * ChatImageHelper with an empty caption, and the pager opens at the "position" extra.
 */
package com.velvotro.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.adaptor.MyCustomPagerAdapter;

import java.util.ArrayList;

/**
 * Shows the "images" of a message full screen, starting at "position".
 */
public class SliderImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_image);
        ArrayList<String> paths = getIntent().getStringArrayListExtra("images");
        ArrayList<ChatImageHelper> images = new ArrayList<>();
        // A missing "images" extra gives an empty pager rather than a crash.
        if (paths != null) {
            for (String path : paths) {
                images.add(new ChatImageHelper(path, ""));
            }
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyCustomPagerAdapter(this, images));
        // Without the extra the pager opens at page 0; ViewPager keeps an out-of-range index
        // within its pages.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
