package com.velvotro.chat;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.velvotro.utils.Tools;

public final class _$$Lambda$ChatViewGroupActivity$uTY2hGXUIwrREOJuGesrTGFUZPc implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatViewGroupActivity activity;

    public _$$Lambda$ChatViewGroupActivity$uTY2hGXUIwrREOJuGesrTGFUZPc(ChatViewGroupActivity chatViewGroupActivity) {
        this.activity = chatViewGroupActivity;
    }

    public final void onGlobalLayout() {
        ChatViewGroupActivity chatViewGroupActivity = this.activity;
        LinearLayout linearLayout = chatViewGroupActivity.mainLayout;
        // Does nothing until mainLayout has been assigned.
        if (linearLayout != null) {
            // A height difference above 200dp means the soft keyboard is shown
            if (linearLayout.getRootView().getHeight() - chatViewGroupActivity.mainLayout.getHeight() > Tools.dpToPx(chatViewGroupActivity, 200)) {
                // Keyboard shown: the icon becomes VISIBLE (0) and the emoji panel GONE (8).
                chatViewGroupActivity.iv_keyboard_icon.setVisibility(0);
                chatViewGroupActivity.rel_emojikey.setVisibility(8);
                Rect rect = new Rect();
                chatViewGroupActivity.mainLayout.getWindowVisibleDisplayFrame(rect);
                // afterHeight is the visible frame height with the keyboard up. For example, a
                // bottom of 1200 and a top of 60 give 1140.
                chatViewGroupActivity.afterHeight = rect.bottom - rect.top;
                return;
            }
            Rect rect2 = new Rect();
            chatViewGroupActivity.mainLayout.getWindowVisibleDisplayFrame(rect2);
            // mainHeight is the visible frame height with the keyboard down.
            chatViewGroupActivity.mainHeight = rect2.bottom - rect2.top;
            // The icon is kept while the emoji panel is visible.
            if (chatViewGroupActivity.rel_emojikey.getVisibility() != 0) {
                chatViewGroupActivity.iv_keyboard_icon.setVisibility(8);
            }
        }
    }
}
