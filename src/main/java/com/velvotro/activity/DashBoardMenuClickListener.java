/*
 * Forwards a home menu item tap to the dashboard activity's checkCall, reordering the arguments so
 * the menu id comes first, followed by name, type and image.
 */
package com.velvotro.activity;

import com.velvotro.adapter.HomeMenuAdapter;

public final class DashBoardMenuClickListener implements HomeMenuAdapter.MenuClickInterFace {
    private final HomeMenuSubscriber host;

    public DashBoardMenuClickListener(HomeMenuSubscriber host) {
        this.host = host;
    }

    @Override
    public final void clickMenu(String menuName, String menuType, int menuId, String img) {
        host.activity.checkCall(menuId, menuName, menuType, img);
    }
}
