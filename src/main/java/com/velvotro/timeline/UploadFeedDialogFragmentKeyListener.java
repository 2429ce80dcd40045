package com.velvotro.timeline;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.velvotro.R;

public final class UploadFeedDialogFragmentKeyListener implements DialogInterface.OnKeyListener {
    public final UploadFeedDialogFragment fragment;

    public UploadFeedDialogFragmentKeyListener(UploadFeedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        UploadFeedDialogFragment fragment = this.fragment;
        // Back closes the emoji keyboard first, else the dialog
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the icon and emoji panel show, back resets to keyboard mode
            // instead of closing the dialog.
            if (fragment.iv_keyboard_icon.getVisibility() == View.VISIBLE && fragment.rel_emojikey.getVisibility() == View.VISIBLE) {
                fragment.rel_emojikey.setVisibility(View.GONE);
                fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
                fragment.iv_keyboard_icon.setTag("0");
                fragment.iv_keyboard_icon.setImageResource(R.drawable.emoji);
            } else {
                fragment.dismiss();
            }
            // Back is always consumed, and other keys fall through to default handling.
            return true;
        }
        return false;
    }
}
