package com.velvotro.timeline;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;

public final class NewsFeedAdaptor6MenuItemClickListener implements OnMenuItemClickListener {
    public final NewsFeedAdaptor$6 callback;
    public final int position;

    public NewsFeedAdaptor6MenuItemClickListener(NewsFeedAdaptor$6 callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override // com.skydoves.powermenu.OnMenuItemClickListener
    public final void onItemClick(int menuPosition, Object item) {
        // 0 = edit, 1 = delete
        if (menuPosition == 0) {
            if (this.callback.this$0.feedInterface != null) {
                // The position was captured when the menu was built and indexes the feed list
                // directly, so that list must still hold that row.
                this.callback.this$0.feedInterface.clickEdit(this.callback.this$0.feedResponce.getNewsfeeds()
                        .get(this.position), this.position);
            }
        } else if (menuPosition == 1 && this.callback.this$0.feedInterface != null) {
            this.callback.this$0.feedInterface.delete(this.callback.this$0.feedResponce.getNewsfeeds().get(this.position),
                    this.position);
        }
        // The menu closes for every item, including other indexes and the case where feedInterface
        // is null.
        AbstractPowerMenu powerMenu = this.callback.this$0.powerMenu;
        if (powerMenu != null) {
            powerMenu.dismiss();
        }
    }
}
