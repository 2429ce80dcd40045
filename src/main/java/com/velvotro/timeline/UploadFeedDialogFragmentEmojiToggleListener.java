/*
 * Switches the post editor between the soft keyboard and the emoji panel when the toggle icon is
 * clicked. Tag "0" goes with the emoji image and tag "1" with the keyboard image. Unlike the
 * comment sheet, the panel is shown at once, with no delay.
 */
package com.velvotro.timeline;

import android.view.View;

import com.velvotro.R;

public final class UploadFeedDialogFragmentEmojiToggleListener implements View.OnClickListener {
    public final UploadFeedDialogFragment fragment;

    public UploadFeedDialogFragmentEmojiToggleListener(UploadFeedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UploadFeedDialogFragment fragment = this.fragment;
        // With tag "0", the listener hides the keyboard for the post field, flips the tag to "1"
        // and shows the emoji panel.
        if (fragment.iv_keyboard_icon.getTag().equals("0")) {
            fragment.iv_keyboard_icon.setTag("1");
            fragment.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            fragment.imm.hideSoftInputFromWindow(fragment.et_post.getWindowToken(), 0);
            fragment.rel_emojikey.setVisibility(View.VISIBLE);
        } else {
            fragment.rel_emojikey.setVisibility(View.GONE);
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            fragment.iv_keyboard_icon.setTag("0");
            // The post field takes focus before the keyboard is toggled, so typing resumes in that
            // field.
            fragment.et_post.requestFocus();
            fragment.imm.toggleSoftInput(2, 0);
            fragment.rel_emojikey.setVisibility(View.GONE);
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        }
    }
}
