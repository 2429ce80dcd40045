package com.velvotro.chat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Follows the chat home's tabs: on the recent chats tab the button starts a new chat, on the groups
 * tab it creates a group, and on the gatekeeper tab it is hidden.
 */
public class ChatMainTabPageListener implements ViewPager.OnPageChangeListener {
    public final ChatMainActivity activity;

    public ChatMainTabPageListener(ChatMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.fab_create.setVisibility(View.VISIBLE);
            activity.fab_create.setOnClickListener(new ChatMainNewMessageClickListener(this));
        } else if (position == 1) {
            activity.fab_create.setVisibility(View.VISIBLE);
            activity.fab_create.setOnClickListener(new ChatMainSelectMemberClickListener(this));
        } else {
            activity.fab_create.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
