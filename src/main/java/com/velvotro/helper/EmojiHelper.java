/*
 * Pairs a group string with a list of emoji categories, with a getter and setter for each. The
 * list is stored as passed rather than copied, so changes the caller makes to it show through
 * getEmojiCategory.
 */
package com.velvotro.helper;

import com.velvotro.networkResponce.EmojiResponse;

import java.util.List;

public class EmojiHelper {
    private String group;
    private List<EmojiResponse.EmojiCategory> emojiCategory = null;

    public EmojiHelper(String group, List<EmojiResponse.EmojiCategory> emojiCategory) {
        this.group = group;
        this.emojiCategory = emojiCategory;
    }

    public List<EmojiResponse.EmojiCategory> getEmojiCategory() {
        return emojiCategory;
    }

    public String getGroup() {
        return group;
    }

    public void setEmojiCategory(List<EmojiResponse.EmojiCategory> emojiCategory) {
        this.emojiCategory = emojiCategory;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
