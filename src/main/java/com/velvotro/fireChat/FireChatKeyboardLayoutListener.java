/*
 * Detects whether the soft keyboard is open by comparing the root view's height with the
 * activity's main layout height, and records visible window heights on the activity. While the
 * keyboard is open it shows the keyboard icon and hides the emoji panel. While the keyboard is
 * closed it hides the icon unless the emoji panel is showing.
 */
package com.velvotro.fireChat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.velvotro.utils.Tools;

public final class FireChatKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FireChatViewActivity activity;

    @Override
    public final void onGlobalLayout() {
        // Every layout pass is skipped until mainLayout is set.
        if (this.activity.mainLayout != null) {
            // A height difference above 200dp means the soft keyboard is open
            this.activity.heightDiff = this.activity.mainLayout.getRootView().getHeight() - this.activity.mainLayout.getHeight();
            if (this.activity.heightDiff > Tools.dpToPx(this.activity, 200)) {
                Rect rect = new Rect();
                this.activity.mainLayout.getWindowVisibleDisplayFrame(rect);
                // afterHeight keeps the visible frame height measured with the keyboard up.
                this.activity.afterHeight = rect.bottom - rect.top;
                this.activity.iv_keyboard_icon.setVisibility(View.VISIBLE);
                this.activity.rel_emojikey.setVisibility(View.GONE);
            } else {
                Rect rect = new Rect();
                this.activity.mainLayout.getWindowVisibleDisplayFrame(rect);
                // mainHeight keeps the visible frame height measured with the keyboard down.
                this.activity.mainHeight = rect.bottom - rect.top;
                // The icon stays while the emoji panel is visible, so the user can still switch
                // back to the keyboard.
                if (this.activity.rel_emojikey.getVisibility() != View.VISIBLE) {
                    this.activity.iv_keyboard_icon.setVisibility(View.GONE);
                }
            }
        }

    }

    public FireChatKeyboardLayoutListener(FireChatViewActivity activity) {
        this.activity = activity;
    }
}
