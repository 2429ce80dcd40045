/*
 * Handles one society's logout reply on the dashboard. A failed reply shows its message as an
 * error toast; a successful one moves the dashboard's society index back by one and continues the
 * logout across the remaining societies.
 */
package com.velvotro.activity;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

public final class LogoutErrorRunnable implements Runnable {
    public final SocietyLogoutSubscriber outer;
    public final CommonResponse response;
    public final ArrayList list;

    @Override
    public final void run() {
        // A null status counts as failure, the same as any status other than the success code.
        if (response.getStatus() == null || !response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            DashBoardActivity dashBoardActivity = outer.activity;
            StringBuilder sb = new StringBuilder();

            sb.append("");
            sb.append(response.getMessage());
            Tools.toast(dashBoardActivity, sb.toString(), VariableBag.ERROR);
        } else {
            // The index is decremented before logoutFromAllSociety receives the same list, so that
            // call works from the adjusted position.
            outer.activity.indexSociety--;
            outer.activity.logoutFromAllSociety(list);
        }
    }

    public LogoutErrorRunnable(SocietyLogoutSubscriber outer, CommonResponse commonResponse, ArrayList arrayList) {
        this.outer = outer;
        this.response = commonResponse;
        this.list = arrayList;
    }
}
