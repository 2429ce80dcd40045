package com.velvotro.activity;

import com.velvotro.adapter.HomeMenuAdapter;

/**
 * Passes menu taps to checkCall, with menuId moved to the front of the argument list.
 */
public final class DashBoardMenuClickListener implements HomeMenuAdapter.MenuClickInterFace {
    private final DashBoardActivity$23 host;

    public DashBoardMenuClickListener(DashBoardActivity$23 host) {
        this.host = host;
    }

    @Override
    public final void clickMenu(String menuName, String menuType, int menuId, String img) {
        host.this$0.checkCall(menuId, menuName, menuType, img);
    }
}
