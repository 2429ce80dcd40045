/*
 * Switches the comment sheet between the soft keyboard and the emoji panel when the toggle icon is
 * clicked. The icon's tag holds the mode: tag "0" goes with the emoji image and tag "1" with the
 * keyboard image.
 */
package com.velvotro.timeline;

import android.os.Handler;
import android.view.View;

import com.velvotro.R;

public final class FeedCommentSheetFragmentEmojiToggleListener implements View.OnClickListener {
    public final FeedCommentSheetFragment fragment;

    public FeedCommentSheetFragmentEmojiToggleListener(FeedCommentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FeedCommentSheetFragment fragment = this.fragment;
        // With tag "0", the listener hides the keyboard, flips the tag to "1", and calls the
        // fragment's afterKeyboardHidden 180 ms later rather than at once.
        if (fragment.iv_keyboard_icon.getTag().equals("0")) {
            fragment.iv_keyboard_icon.setTag("1");
            fragment.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            fragment.imm.hideSoftInputFromWindow(fragment.et_comment.getWindowToken(), 0);
            new Handler().postDelayed(() -> fragment.afterKeyboardHidden(), 180L);
        } else {
            // Otherwise the emoji panel is hidden, the tag goes back to "0", the keyboard is
            // toggled, and afterKeyboardShown runs 200 ms later.
            fragment.rel_emojikey.setVisibility(View.GONE);
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            fragment.iv_keyboard_icon.setTag("0");
            fragment.imm.toggleSoftInput(2, 0);
            fragment.rel_emojikey.setVisibility(View.GONE);
            new Handler().postDelayed(() -> fragment.afterKeyboardShown(), 200L);
        }
    }
}
