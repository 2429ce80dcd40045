package com.velvotro.activity;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Shows an error toast. The text is read from the "no_internet_connection" preference key, not
 * from string resources.
 */
public final class NoInternetRunnable implements Runnable {
    public final DashBoardActivity$29 outer;
    @Override
    public final void run() {
        DashBoardActivity$29 this_ = this.outer;
        DashBoardActivity dashBoardActivity = this_.this$0;
        StringBuilder sb = new StringBuilder();

        sb.append("");
        sb.append(this_.this$0.preferenceManager.getKeyValueString("no_internet_connection"));
        Tools.toast(dashBoardActivity, sb.toString(), VariableBag.ERROR);
    }

    public NoInternetRunnable(DashBoardActivity$29 outer) {
        this.outer = outer;
    }
}
