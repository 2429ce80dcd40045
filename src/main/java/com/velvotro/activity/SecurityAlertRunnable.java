package com.velvotro.activity;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

/**
 * Caches the security-alert response, then collects the listed apps that are installed on the
 * device.
 */
public final class SecurityAlertRunnable implements Runnable {
    public final DashBoardActivity$40 outer;
    public final SecurityAlertAppResponse response;

    @Override
    public final void run() {
        DashBoardActivity$40 this_ = this.outer;
        SecurityAlertAppResponse response = this.response;

        Gson gson = new Gson();
        gson.toJson(response);
        Paper.book().write("securityAlertAppResponse", response);

        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            this_.this$0.appLists = response.getAppList();
            if (this_.this$0.appLists != null && this_.this$0.appLists.size() > 0) {
                // The list is cleared first, so it reflects only the current response. With a null
                // or empty app list, the old contents stay but no dialog is shown.
                this_.this$0.installAppLists.clear();
                for (int i = 0; i < this_.this$0.appLists.size(); i++) {
                    if (Tools.appInstalledOrNot(this_.this$0, this_.this$0.appLists.get(i).getAppPackageName())) {
                        DashBoardActivity dashBoardActivity = this_.this$0;
                        dashBoardActivity.installAppLists.add(dashBoardActivity.appLists.get(i));
                    }
                }

                // The dialog appears only if at least one listed app is installed and the
                // "IgnoreSecurity" preference is not set.
                if (this_.this$0.installAppLists != null && this_.this$0.installAppLists.size() > 0 && !this_.this$0.preferenceManager.getKeyValueBoolean("IgnoreSecurity")) {
                    this_.this$0.ShowSecurityDialog();
                }
            }
        }
    }

    public SecurityAlertRunnable(DashBoardActivity$40 outer, SecurityAlertAppResponse securityAlertAppResponse) {
        this.outer = outer;
        this.response = securityAlertAppResponse;
    }
}
