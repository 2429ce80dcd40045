/*
 * Applies the user's unit list to the dashboard. The reply is first written to Paper storage under
 * "myUnitResponse", and three menu visibility flags are stored before the menu is refreshed.
 * Pending reminders then open a dialog starting at the first reminder. On status "200" it rebuilds
 * the unit rows, chooses the current unit (the saved one if active, otherwise the first usable
 * one) and sets the header labels and add-more controls from it. Any other status shows a
 * non-cancelable dialog that leads to logout. Loading always stops at the end, and an expired
 * tenant agreement is handled last.
 */
package com.velvotro.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.velvotro.helper.UnitItem;
import com.velvotro.networkResponce.MyUnitResponse;

import io.paperdb.Paper;

import java.util.ArrayList;

public final class UnitListRunnable implements Runnable {
    public final UnitListSubscriber outer;
    public final MyUnitResponse response;

    @Override
    public final void run() {
        Gson gson = new Gson();
        gson.toJson(response);
        Paper.book().write("myUnitResponse", response);

        DashBoardActivity activity = outer.activity;
        activity.preferenceManager.setMenuMyActivity(response.isHideMyActivity());
        activity.preferenceManager.setMenuChat(response.isHideChat());
        activity.preferenceManager.setMenuTimeline(response.isHideTimeline());

        // Called after the three setters so the menu refresh uses the values just stored.
        outer.activity.checkMenuStatusHide();
        int totalReminder = 0;
        if (response.getReminderList() != null && response.getReminderList().size() > 0) {
            totalReminder = response.getReminderList().size();

            // Index 0 starts the reminder dialog at the first of totalReminder items.
            activity.openReminderDialog(0, totalReminder, response.getReminderList());
        }

        boolean flagDeActiveAccount = false;
        if (response.getStatus() != null && response.getStatus().equalsIgnoreCase("200")) {

            StringBuilder sb = new StringBuilder();

            sb.append("").append(response.isVPNCheck());
            String vpnText = sb.toString();
            Log.e("## VPN", vpnText);
            activity.preferenceManager.setVPNCheck(response.isVPNCheck());
            // A fresh list replaces the previous rows, so units from an earlier reply do not
            // remain.
            outer.activity.rowItems = new ArrayList();
            // myUnit stays true until the saved unit id matches an active unit; it then becomes
            // false and the fallback below is skipped.
            boolean myUnit = true;

            for (int i2 = 0; i2 < response.getUnits().size(); i2++) {
                // The row label joins floor and block with "-", for example "3-A"; the same text
                // is used in the header.
                UnitItem unitItem = new UnitItem(response.getUnits().get(i2).getFloorName() + "-" + response.getUnits().get(i2).getBlockName(), response.getUnits().get(i2).getUnitStatus(), response.getUnits().get(i2).getUnitId(), response.getUnits().get(i2).getUserId(), response.getUnits().get(i2).isAccountDeActive());
                outer.activity.rowItems.add(unitItem);

                // This match does not test unit status, while the fallback skips status "4".
                if (response.getUnits().get(i2).getUnitId().equalsIgnoreCase(outer.activity.preferenceManager.getUnitId())) {
                    if (!response.getUnits().get(i2).isAccountDeActive()) {
                        myUnit = false;


                        outer.activity.tv_spin_unit_name.setTextWithMarquee(response.getUnits().get(i2).getFloorName() + "-" + response.getUnits().get(i2).getBlockName());
                        activity.tv_block_name.setTextWithMarquee(response.getUnits().get(i2).getDesignation() + " - " + response.getUnits().get(i2).getCompanyName());


                        activity.unitIdCurrent = response.getUnits().get(i2).getUnitId();
                        outer.activity.setCurrentUnitData(response.getUnits().get(i2));
                        // Member status "0" shows both add-more texts and their containers; any
                        // other value hides all four.
                        if (response.getUnits().get(i2).getMemberStatus().equalsIgnoreCase("0")) {
                            outer.activity.tv_add_more_society.setVisibility(View.VISIBLE);
                            outer.activity.lin_add_asso.setVisibility(View.VISIBLE);
                            outer.activity.tv_add_more_unit.setVisibility(View.VISIBLE);
                            outer.activity.lin_add_area.setVisibility(View.VISIBLE);

                        } else {
                            outer.activity.tv_add_more_society.setVisibility(View.GONE);
                            outer.activity.lin_add_asso.setVisibility(View.GONE);
                            outer.activity.tv_add_more_unit.setVisibility(View.GONE);
                            outer.activity.lin_add_area.setVisibility(View.GONE);
                        }

                    }


                }
            }

            // An open deactivated-account dialog is dismissed on every successful reply, before
            // the current unit is chosen again.
            if (outer.activity.deActiveDialog != null && outer.activity.deActiveDialog.isShowing()) {
                outer.activity.deActiveDialog.dismiss();
            }

            // The saved unit is not usable: fall back to the first active unit
            if (myUnit) {
                // The labeled block lets the loop stop at the first unit it selects. For example,
                // with units [status "4", active], the first is skipped and the second becomes
                // current.
                next:
                {
                    for (int i3 = 0; i3 < response.getUnits().size(); i3++) {
                        if (response.getUnits().get(i3).getUnitStatus().equalsIgnoreCase("4") || response.getUnits().get(i3).isAccountDeActive()) {

                        } else {
                            outer.activity.tv_spin_unit_name.setTextWithMarquee(response.getUnits().get(i3).getFloorName() + "-" + response.getUnits().get(i3).getBlockName());
                            activity.tv_block_name.setTextWithMarquee(response.getUnits().get(i3).getDesignation() + " - " + response.getUnits().get(i3).getCompanyName());

                            activity.unitIdCurrent = response.getUnits().get(i3).getUnitId();
                            outer.activity.setCurrentUnitData(response.getUnits().get(i3));
                            if (response.getUnits().get(i3).getMemberStatus().equalsIgnoreCase("0")) {
                                outer.activity.tv_add_more_society.setVisibility(View.VISIBLE);
                                outer.activity.lin_add_asso.setVisibility(View.VISIBLE);
                                outer.activity.tv_add_more_unit.setVisibility(View.VISIBLE);
                                outer.activity.lin_add_area.setVisibility(View.VISIBLE);

                            } else {
                                outer.activity.tv_add_more_society.setVisibility(View.GONE);
                                outer.activity.lin_add_asso.setVisibility(View.GONE);
                                outer.activity.tv_add_more_unit.setVisibility(View.GONE);
                                outer.activity.lin_add_area.setVisibility(View.GONE);
                            }
                            flagDeActiveAccount = true;
                            break next;
                        }
                    }
                }
                // No unit that is both active and not status "4" was found, so the
                // deactivated-account dialog is shown instead.
                if (!flagDeActiveAccount) {
                    outer.activity.dialogShowDeactiveAccount(true);
                }
            }
            // The add-unit listener and the unit and society listeners are attached only on the
            // success path.
            outer.activity.lin_add_area.setOnClickListener(new AddUnitClickListener(outer.activity));
            outer.activity.setUnitListener(response);
            outer.activity.setSocietyListener();
        } else {
            // Any status other than "200", including null, leads here; the dialog cannot be
            // cancelled, so the user can only go on to logout.
            AlertDialog.Builder alertNoToken = new AlertDialog.Builder(outer.activity);
            alertNoToken.setTitle("No branch");

            alertNoToken.setCancelable(false);
            alertNoToken.setMessage(response.getMessage());
            alertNoToken.setPositiveButton("ok", new LogoutClickListener(outer));
            alertNoToken.create().show();
        }
        // Loading stops after both branches, and the tenant-agreement check runs even when the
        // status is not "200".
        outer.activity.tools.stopLoading();
        if (response.isTenantAgreementOver()) {
            outer.activity.tenantAgreementOver();
        }
    }

    public UnitListRunnable(UnitListSubscriber outer, MyUnitResponse myUnitResponse) {
        this.outer = outer;
        this.response = myUnitResponse;
    }
}
