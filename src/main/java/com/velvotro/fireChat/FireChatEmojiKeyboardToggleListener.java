/*
 * Switches between the soft keyboard and the emoji panel when the keyboard icon is tapped, keeping
 * the icon's tag and image in step. The keyboard image goes with tag "1" and the emoji image with
 * tag "0". The activity's onKeyboardShown or onKeyboardHidden runs after a short delay, giving the
 * keyboard time to hide or appear.
 */
package com.velvotro.fireChat;

import android.os.Handler;
import android.view.View;

import com.velvotro.R;
import com.velvotro.utils.Tools;

public final class FireChatEmojiKeyboardToggleListener implements View.OnClickListener {
    public final FireChatViewActivity activity;

    @Override
    public final void onClick(View view) {
        // Tag "0": soft keyboard shown, switch to the emoji panel; otherwise switch back
        if (this.activity.iv_keyboard_icon.getTag().equals("0")) {
            Tools.hideSoftKeyboard(this.activity);
            // The tag alone decides the branch on the next tap, so it must change together with
            // the image.
            this.activity.iv_keyboard_icon.setTag("1");
            this.activity.iv_keyboard_icon.setImageResource(R.drawable.keyboard);
            (new Handler()).postDelayed(() -> activity.onKeyboardShown(), 180L);
        } else {
            // Hiding the panel here, before the keyboard opens, returns the layout to keyboard
            // mode.
            this.activity.rel_emojikey.setVisibility(View.GONE);
            this.activity.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            this.activity.iv_keyboard_icon.setTag("0");
            Tools.showSoftKeyboard(this.activity, this.activity.et_msg_chat);
            (new Handler()).postDelayed(() -> activity.onKeyboardHidden(), 200L);
        }
    }

    public FireChatEmojiKeyboardToggleListener(FireChatViewActivity activity) {
        this.activity = activity;
    }
}
