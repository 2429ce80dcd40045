/*
 * Handles the back key for the comment dialog. While the emoji panel is open, back closes the
 * panel and restores the emoji icon. Otherwise back dismisses the dialog.
 */
package com.velvotro.discussion;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.velvotro.R;

public final class AddCommentFragmentKeyListener implements DialogInterface.OnKeyListener {
    public final AddCommentFragment fragment;

    public AddCommentFragmentKeyListener(AddCommentFragment addCommentFragment) {
        this.fragment = addCommentFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Returning false leaves every other key to the dialog's default handling.
        if (i != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Back closes the emoji panel first while it is open, otherwise the dialog
        if (fragment.rel_emojikey.getVisibility() == View.VISIBLE) {
            fragment.rel_emojikey.setVisibility(View.GONE);
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            // Resetting the tag to "0" makes the next icon tap reopen the panel.
            fragment.iv_keyboard_icon.setTag("0");
            fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
        } else {
            fragment.dismiss();
        }
        // Back is consumed in both branches.
        return true;
    }
}
