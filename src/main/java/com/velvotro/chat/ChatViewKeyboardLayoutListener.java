/*
 * Tracks whether the soft keyboard is open on the chat screen from the gap between the root view's
 * height and the main layout's height. It stores the measured sizes back into the activity's
 * fields and toggles the keyboard icon and emoji panel.
 */
package com.velvotro.chat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.velvotro.utils.Tools;

public final class ChatViewKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatViewActivity activity;

    @Override
    public final void onGlobalLayout() {
        RelativeLayout relativeLayout = activity.mainLayout;
        if (relativeLayout != null) {
            activity.heightDiff = relativeLayout.getRootView().getHeight() - activity.mainLayout.getHeight();
            // A gap above the threshold that Tools.dpToPx returns for 200 counts as the keyboard
            // being open. If that threshold is 600, a root of 2000 and a layout of 1200 give 800,
            // so the emoji panel is hidden.
            if (activity.heightDiff > Tools.dpToPx(activity, 200)) {
                Rect rect = new Rect();
                activity.mainLayout.getWindowVisibleDisplayFrame(rect);
                activity.afterHeight = rect.bottom - rect.top;
                activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
                activity.rel_emojikey.setVisibility(View.GONE);
                return;
            }
            Rect rect2 = new Rect();
            activity.mainLayout.getWindowVisibleDisplayFrame(rect2);
            activity.mainHeight = rect2.bottom - rect2.top;
            // The keyboard icon stays visible while the emoji panel is shown, because it is the
            // way back to the keyboard.
            if (activity.rel_emojikey.getVisibility() != View.VISIBLE) {
                activity.iv_keyboard_icon.setVisibility(View.GONE);
            }
        }
    }

    public ChatViewKeyboardLayoutListener(ChatViewActivity activity) {
        this.activity = activity;
    }
}
