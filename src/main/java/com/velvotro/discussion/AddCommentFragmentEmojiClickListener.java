/*
 * Switches the comment dialog's input between the soft keyboard and the emoji panel on each tap,
 * using the icon's tag ("0" or "1") as the only record of which one is showing. The tag must
 * already be set before the first tap, because getTag() returning null would throw on the equals
 * call.
 */
package com.velvotro.discussion;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvotro.R;

public final class AddCommentFragmentEmojiClickListener implements View.OnClickListener {
    public final AddCommentFragment fragment;

    public AddCommentFragmentEmojiClickListener(AddCommentFragment add_comment_fragment) {
        this.fragment = add_comment_fragment;
    }

    @Override
    public final void onClick(View view) {
        // Tag "0": keyboard mode, switch to the emoji panel; otherwise back to the keyboard
        if (fragment.iv_keyboard_icon.getTag().equals("0")) {
            fragment.iv_keyboard_icon.setTag("1");
            fragment.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            // Uses the text field's window token to close the keyboard before the panel appears.
            fragment.imm.hideSoftInputFromWindow(fragment.et_comment.getWindowToken(), 0);
            fragment.rel_emojikey.setVisibility(View.VISIBLE);
        } else {
            fragment.rel_emojikey.setVisibility(View.GONE);
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            fragment.iv_keyboard_icon.setTag("0");
            // The text field needs focus first so the forced keyboard has an input target.
            fragment.et_comment.requestFocus();
            fragment.imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            fragment.rel_emojikey.setVisibility(View.GONE);
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        }
    }
}
