/*
 * Reacts to a choice in a feed post's pop-up menu. It forwards edit or delete of the post at
 * position to the adaptor's feedInterface, then closes the menu.
 */
package com.velvotro.timeline;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;

public final class NewsFeedAdaptorMenuItemClickListener implements OnMenuItemClickListener {
    public final NewsFeedAdaptorMoreClickListener callback;
    public final int position;

    public NewsFeedAdaptorMenuItemClickListener(NewsFeedAdaptorMoreClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onItemClick(int menuPosition, Object item) {
        // 0 = edit, 1 = delete
        if (menuPosition == 0) {
            // A null feedInterface makes both choices do nothing, but the menu is still dismissed
            // below.
            if (this.callback.adaptor.feedInterface != null) {
                // The post is looked up by position at click time, so the feed list must not have
                // shifted since the menu was opened.
                this.callback.adaptor.feedInterface.clickEdit(this.callback.adaptor.feedResponce.getNewsfeeds()
                        .get(this.position), this.position);
            }
        } else if (menuPosition == 1 && this.callback.adaptor.feedInterface != null) {
            this.callback.adaptor.feedInterface.delete(this.callback.adaptor.feedResponce.getNewsfeeds().get(this.position),
                    this.position);
        }
        // Any other menu position only dismisses the menu, and a null powerMenu is skipped.
        AbstractPowerMenu powerMenu = this.callback.adaptor.powerMenu;
        if (powerMenu != null) {
            powerMenu.dismiss();
        }
    }
}
