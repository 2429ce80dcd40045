/*
 * Watches global layout changes to infer whether the soft keyboard is open, and records the two
 * window heights that the emoji panel uses. When the root view is more than 200 dp taller than the
 * main layout, the visible frame's height is saved as afterHeight. Otherwise it is saved as
 * mainHeight, and the toggle icon hides unless the emoji panel is showing.
 * ChatViewGroupEmojiPanelShowTask sizes the panel from the difference between the two.
 */
package com.velvotro.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.velvotro.utils.Tools;

public final class ChatViewGroupKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupKeyboardLayoutListener(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    public final void onGlobalLayout() {
        LinearLayout linearLayout = activity.mainLayout;
        // A null mainLayout skips all the work, so neither height is updated.
        if (linearLayout != null) {
            // A height difference above 200dp means the soft keyboard is shown
            if (linearLayout.getRootView().getHeight() - activity.mainLayout.getHeight() > Tools.dpToPx(activity, 200)) {
                // Keyboard shown: the icon becomes VISIBLE and the emoji panel GONE.
                activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
                activity.rel_emojikey.setVisibility(View.GONE);
                Rect rect = new Rect();
                activity.mainLayout.getWindowVisibleDisplayFrame(rect);
                // A visible frame from top 60 to bottom 1160 gives an afterHeight of 1100.
                activity.afterHeight = rect.bottom - rect.top;
                return;
            }
            Rect rect2 = new Rect();
            activity.mainLayout.getWindowVisibleDisplayFrame(rect2);
            // This is measured with the keyboard closed; it is the larger of the two heights that
            // the panel size is taken from.
            activity.mainHeight = rect2.bottom - rect2.top;
            if (activity.rel_emojikey.getVisibility() != View.VISIBLE) {
                activity.iv_keyboard_icon.setVisibility(View.GONE);
            }
        }
    }
}
