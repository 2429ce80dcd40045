/*
 * Global-layout callback that infers whether the soft keyboard is open. It compares the root view
 * height with the main layout height and stores visible-frame heights on the activity. When the
 * keyboard is open it records afterHeight, shows the toggle icon and hides the emoji panel. When
 * the keyboard is closed it records mainHeight and hides the icon unless the emoji panel is
 * showing. ShowEmojiKeyboardRunnable later subtracts the two heights to size the panel.
 */
package com.velvotro.fireChat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.velvotro.utils.Tools;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FireChatGroupViewActivity activity;

    public KeyboardLayoutListener(FireChatGroupViewActivity fireChatGroupViewActivity) {
        this.activity = fireChatGroupViewActivity;
    }

    @Override
    public final void onGlobalLayout() {
        FireChatGroupViewActivity fireChatGroupViewActivity = this.activity;
        // Every measurement is skipped while mainLayout is null.
        if (fireChatGroupViewActivity.mainLayout != null) {
            Rect rect;
            // Example: a root of 2000 px and a layout of 1200 px give 800. At density 3 the 200 dp
            // threshold is 600 px, so the keyboard counts as open.
            fireChatGroupViewActivity.heightDiff = fireChatGroupViewActivity.mainLayout.getRootView().getHeight() - fireChatGroupViewActivity.mainLayout.getHeight();
            // A height difference above 200dp means the soft keyboard is open
            if (fireChatGroupViewActivity.heightDiff > Tools.dpToPx(fireChatGroupViewActivity, 200)) {
                rect = new Rect();
                fireChatGroupViewActivity.mainLayout.getWindowVisibleDisplayFrame(rect);
                // This is the visible height with the keyboard up, the smaller of the two stored
                // heights.
                fireChatGroupViewActivity.afterHeight = rect.bottom - rect.top;
                fireChatGroupViewActivity.iv_keyboard_icon.setVisibility(View.VISIBLE);
                fireChatGroupViewActivity.rel_emojikey.setVisibility(View.GONE);
                return;
            }
            rect = new Rect();
            fireChatGroupViewActivity.mainLayout.getWindowVisibleDisplayFrame(rect);
            // This is the visible height with the keyboard down, the full usable height.
            fireChatGroupViewActivity.mainHeight = rect.bottom - rect.top;
            // The icon stays visible while the emoji panel is shown, because the panel has taken
            // the keyboard's place.
            if (fireChatGroupViewActivity.rel_emojikey.getVisibility() != View.VISIBLE) {
                fireChatGroupViewActivity.iv_keyboard_icon.setVisibility(View.GONE);
            }
        }
    }
}
