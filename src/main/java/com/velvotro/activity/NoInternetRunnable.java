/*
 * Shows the localized no-internet text, read from preferences under "no_internet_connection", as
 * an error toast on the dashboard.
 */
package com.velvotro.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class NoInternetRunnable implements Runnable {
    public final SocietyLogoutSubscriber outer;
    @Override
    public final void run() {
        DashBoardActivity dashBoardActivity = outer.activity;
        StringBuilder sb = new StringBuilder();

        sb.append("");
        sb.append(outer.activity.preferenceManager.getKeyValueString("no_internet_connection"));
        Tools.toast(dashBoardActivity, sb.toString(), VariableBag.ERROR);
    }

    public NoInternetRunnable(SocietyLogoutSubscriber outer) {
        this.outer = outer;
    }
}
