/*
 * Handles the security-alert app list on the dashboard. The whole reply is written to Paper
 * storage under "securityAlertAppResponse" before its status is checked. On success it replaces
 * the dashboard's app list, rebuilds the installed subset by checking each package on the device,
 * and opens the security dialog when that subset is non-empty.
 */
package com.velvotro.activity;

import com.google.gson.Gson;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

public final class SecurityAlertRunnable implements Runnable {
    public final SecurityAlertSubscriber outer;
    public final SecurityAlertAppResponse response;

    @Override
    public final void run() {
        Gson gson = new Gson();
        gson.toJson(response);
        Paper.book().write("securityAlertAppResponse", response);

        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // appLists is replaced even when the new list is null or empty; in that case
            // installAppLists keeps its earlier contents and no dialog is shown.
            outer.activity.appLists = response.getAppList();
            if (outer.activity.appLists != null && outer.activity.appLists.size() > 0) {
                // installAppLists is cleared first so it holds only entries from this reply.
                outer.activity.installAppLists.clear();
                for (int i = 0; i < outer.activity.appLists.size(); i++) {
                    if (Tools.appInstalledOrNot(outer.activity, outer.activity.appLists.get(i).getAppPackageName())) {
                        DashBoardActivity dashBoardActivity = outer.activity;
                        dashBoardActivity.installAppLists.add(dashBoardActivity.appLists.get(i));
                    }
                }

                // The dialog is suppressed while the "IgnoreSecurity" preference is true.
                if (outer.activity.installAppLists != null && outer.activity.installAppLists.size() > 0 && !outer.activity.preferenceManager.getKeyValueBoolean("IgnoreSecurity")) {
                    outer.activity.ShowSecurityDialog();
                }
            }
        }
    }

    public SecurityAlertRunnable(SecurityAlertSubscriber outer, SecurityAlertAppResponse securityAlertAppResponse) {
        this.outer = outer;
        this.response = securityAlertAppResponse;
    }
}
