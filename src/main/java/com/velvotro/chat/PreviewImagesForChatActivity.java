/*
 * Shows the images picked for a one-to-one chat in a ViewPager, with one editable caption per
 * image and a "n/total" counter. Each caption is held in its ChatImageHelper. The caption box is
 * saved into the page being left and loaded from the page being entered. Post stores the open
 * page's caption and gives the whole list to Delegate.chatWebView.postImagesToServer.
 */
package com.velvotro.chat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.chat.adaptor.ChatImageHelper;
import com.velvotro.chat.adaptor.MyCustomPagerAdapter;
import com.velvotro.utils.Delegate;

import java.util.ArrayList;

/**
 * Previews the photos picked in a one-to-one chat, one per page with a caption each; posting sends
 * them through the open chat screen.
 */
public class PreviewImagesForChatActivity extends AppCompatActivity {
    private ArrayList<ChatImageHelper> images;
    /**
     * Index of the page whose caption is in the edit box; it starts at 0, the page shown first.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_chat_images);
        images = getIntent().getParcelableArrayListExtra("imgList");
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        TextView tv_count = findViewById(R.id.tv_count);
        EditText et_msg_chat = findViewById(R.id.et_msg_chat);
        viewPager.setAdapter(new MyCustomPagerAdapter(this, images));
        tv_count.setText("1/" + images.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The caption is saved to the page being left before current changes. Moving from
                // page 0 to page 2 stores the box into image 0, then loads image 2's caption and
                // shows "3/total".
                images.get(current).setImgeMsg(et_msg_chat.getText().toString());
                current = position;
                et_msg_chat.setText(images.get(position).getImgeMsg());
                tv_count.setText((position + 1) + "/" + images.size());
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tv_post).setOnClickListener(v -> {
            if (!images.isEmpty()) {
                // The open page's caption is saved here, because onPageSelected saves a caption
                // only when its page is left.
                images.get(current).setImgeMsg(et_msg_chat.getText().toString());
                // When no chat screen is registered in Delegate, nothing is posted, but the
                // preview still closes.
                if (Delegate.chatWebView != null) {
                    Delegate.chatWebView.postImagesToServer(images);
                }
            }
            finish();
        });
    }
}
