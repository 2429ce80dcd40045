package com.velvotro.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velvotro.utils.Tools;

/**
 * Tracks the soft keyboard on every layout pass and records the two visible heights.
 */
public final class _$$Lambda$ChatViewActivity$vgppjx9Hm7iduyzywlgwiOIjudg implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatViewActivity activity;

    @Override
    public final void onGlobalLayout() {
        ChatViewActivity chatViewActivity = this.activity;
        RelativeLayout relativeLayout = chatViewActivity.mainLayout;
        // Does nothing until the layout exists.
        if (relativeLayout != null) {
            chatViewActivity.heightDiff = relativeLayout.getRootView().getHeight() - chatViewActivity.mainLayout.getHeight();
            // A gap of more than 200dp between the root view and the layout counts as the keyboard
            // being open. For example, a root of 2000px and a layout of 1200px at density 3 give
            // 800 > 600.
            if (chatViewActivity.heightDiff > Tools.dpToPx(chatViewActivity, 200)) {
                Rect rect = new Rect();
                chatViewActivity.mainLayout.getWindowVisibleDisplayFrame(rect);
                // Visible height with the keyboard open. The emoji panel is hidden because the
                // keyboard now takes its place.
                chatViewActivity.afterHeight = rect.bottom - rect.top;
                chatViewActivity.iv_keyboard_icon.setVisibility(View.VISIBLE);
                chatViewActivity.rel_emojikey.setVisibility(View.GONE);
                return;
            }
            Rect rect2 = new Rect();
            chatViewActivity.mainLayout.getWindowVisibleDisplayFrame(rect2);
            // Visible height with the keyboard closed.
            chatViewActivity.mainHeight = rect2.bottom - rect2.top;
            // The icon stays while the emoji panel is showing, so the user can switch back.
            if (chatViewActivity.rel_emojikey.getVisibility() != View.VISIBLE) {
                chatViewActivity.iv_keyboard_icon.setVisibility(View.GONE);
            }
        }
    }

    public _$$Lambda$ChatViewActivity$vgppjx9Hm7iduyzywlgwiOIjudg(ChatViewActivity chatViewActivity) {
        activity = chatViewActivity;
    }
}
