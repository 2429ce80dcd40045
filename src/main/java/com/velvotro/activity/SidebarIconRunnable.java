/*
 * Runnable that sets the dashboard toolbar's navigation icon to the ic_sidebar drawable, loaded
 * through ResourcesCompat with no theme. It changes a view, so it must run on the UI thread.
 */
package com.velvotro.activity;

import androidx.core.content.res.ResourcesCompat;

import com.velvotro.R;

public final class SidebarIconRunnable implements Runnable {
    public final DashBoardActivity activity;

    public SidebarIconRunnable(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void run() {
        this.activity.toolbar.setNavigationIcon(ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.ic_sidebar, null));
    }
}
