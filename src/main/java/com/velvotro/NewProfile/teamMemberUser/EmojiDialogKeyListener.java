package com.velvotro.NewProfile.teamMemberUser;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.velvotro.R;

public final class EmojiDialogKeyListener implements DialogInterface.OnKeyListener {
    public final AddAboutFragment addAboutFragment;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        if (keyCode == 4) {
            if (addAboutFragment.rel_emojikey.getVisibility() == 0) {
                addAboutFragment.rel_emojikey.setVisibility(8);
                addAboutFragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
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
