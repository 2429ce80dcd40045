/*
 * Toggles the comment field of AddAboutFragment between the emoji panel and the soft keyboard,
 * using the icon's tag as the state flag: "0" means the panel is hidden and the next click opens
 * it, "1" means it is open. Each click changes the tag, the icon image, the panel visibility and
 * the keyboard together so they stay in step.
 */
package com.velvotro.NewProfile.teamMemberUser;

import android.view.View;

import com.velvotro.R;

public final class EmojiToggleClickListener implements View.OnClickListener {
    public final AddAboutFragment addAboutFragment;

    @Override
    public final void onClick(View view) {
        // The tag must already hold a non-null value here, since equals is called on it.
        if (addAboutFragment.iv_keyboard_icon.getTag().equals("0")) {
            addAboutFragment.iv_keyboard_icon.setTag("1");
            addAboutFragment.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            // The keyboard is hidden before the panel is shown, so only the panel occupies the
            // space below the field.
            addAboutFragment.imm.hideSoftInputFromWindow(addAboutFragment.et_comment.getWindowToken(), 0);
            addAboutFragment.rel_emojikey.setVisibility(View.VISIBLE);
            return;
        }
        addAboutFragment.rel_emojikey.setVisibility(View.GONE);
        addAboutFragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        addAboutFragment.iv_keyboard_icon.setTag("0");
        addAboutFragment.et_comment.requestFocus();
        // Focus is requested first so the toggled keyboard attaches to the comment field; 2 is
        // InputMethodManager.SHOW_FORCED.
        addAboutFragment.imm.toggleSoftInput(2, 0);
        addAboutFragment.rel_emojikey.setVisibility(View.GONE);
        addAboutFragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
    }

    public EmojiToggleClickListener(AddAboutFragment addAboutFragment) {
        this.addAboutFragment = addAboutFragment;
    }
}
