/*
 * Supplies one pager page per emoji category, each page a new EmojiViewFragment. Each fragment
 * gets that category's emoji list plus the group, comment, timeline and discussion flags. A page's
 * tab title is the character of the first emoji in its category.
 */
package com.velvotro.chat.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velvotro.chat.fragment.EmojiViewFragment;
import com.velvotro.helper.EmojiHelper;
import com.velvotro.networkResponce.EmojiResponse;

import java.util.List;

public class EmojiFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<EmojiHelper> emojiCategory;
    private final boolean isGroup;
    public boolean isComment;
    public boolean isAddTimeline;
    public boolean isDisscussion;

    public EmojiFragmentPagerAdapter(FragmentManager childFragmentManager,
                                     List<EmojiHelper> emojiCategory, boolean isGroup,
                                     boolean isComment, boolean isAddTimeline, boolean isDisscussion) {
        super(childFragmentManager);
        this.emojiCategory = emojiCategory;
        this.isGroup = isGroup;
        this.isComment = isComment;
        this.isAddTimeline = isAddTimeline;
        this.isDisscussion = isDisscussion;
    }

    @Override
    public int getCount() {
        return emojiCategory.size();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment exists yet for the position. Flag
     * changes made later through the public fields therefore reach only pages created afterwards.
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new EmojiViewFragment(emojiCategory.get(position).getEmojiCategory(), isGroup,
                isComment, isAddTimeline, isDisscussion);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each category list must hold at least one element, and its first element must be an
        // EmojiResponse.EmojiCategory, or this throws.
        return ((EmojiResponse.EmojiCategory) emojiCategory.get(position).getEmojiCategory().get(0)).getCharacter();
    }
}
