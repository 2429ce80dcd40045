/*
 * Handles key presses on AddAboutFragment's dialog. A back press with the emoji panel showing
 * closes the panel, restores the emoji icon and sets the tag back to "0". A back press with the
 * panel hidden dismisses the dialog. Every other key is reported as unhandled, so the dialog
 * processes it normally.
 */
package com.velvotro.NewProfile.teamMemberUser;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.velvotro.R;

public final class EmojiDialogKeyListener implements DialogInterface.OnKeyListener {
    public final AddAboutFragment addAboutFragment;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (addAboutFragment.rel_emojikey.getVisibility() == View.VISIBLE) {
                addAboutFragment.rel_emojikey.setVisibility(View.GONE);
                addAboutFragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
                // Tag "0" is the state EmojiToggleClickListener checks to decide that the next
                // click opens the panel.
                addAboutFragment.iv_keyboard_icon.setTag("0");
                addAboutFragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            } else {
                addAboutFragment.dismiss();
            }
            return handled;
        }
        handled = false;
        return handled;
    }

    public EmojiDialogKeyListener(AddAboutFragment addAboutFragment) {
        this.addAboutFragment = addAboutFragment;
    }
}
