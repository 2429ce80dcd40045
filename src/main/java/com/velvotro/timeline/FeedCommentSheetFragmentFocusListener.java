/*
 * When the comment input gains focus, this resets the toggle icon's tag to "0" and hides the emoji
 * panel, so the next toggle click starts from keyboard mode. Losing focus changes nothing.
 */
package com.velvotro.timeline;

import android.view.View;

public final class FeedCommentSheetFragmentFocusListener implements View.OnFocusChangeListener {
    public final FeedCommentSheetFragment fragment;

    public FeedCommentSheetFragmentFocusListener(FeedCommentSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.iv_keyboard_icon.setTag("0");
            this.fragment.rel_emojikey.setVisibility(View.GONE);
        }
    }
}
