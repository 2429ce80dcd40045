/*
 * Pages stickers one category per tab, building a StickerViewFragment from each category's
 * getEmojiCategory value.
 */
package com.velvotro.chat.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvotro.chat.stickerFragment.StickerViewFragment;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.List;

/**
 * One sticker page per category, in the order the categories were cached.
 */
public class StickerFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<EmojiResponse.EmojiCategory> categories;

    public StickerFragmentPagerAdapter(FragmentManager fm, List<EmojiResponse.EmojiCategory> categories) {
        // With this behaviour, only the visible page reaches the resumed state; the neighbouring
        // pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; the state pager restores saved pages itself.
        return new StickerViewFragment(categories.get(position).getEmojiCategory());
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
