/*
 * Applies a notification-count reply to the dashboard. It sets the unread badge, stores feature
 * switches from the reply as booleans in preferences, shows or hides the chat and timeline
 * indicators, and ties the wallet menu to the wallet flag. The badge depends on the reply status;
 * the preference writes and indicator updates run whatever the status is. The timeline indicator
 * compares the stored last timeline id with the reply's latest feed id.
 */
package com.velvotro.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.utils.VariableBag;

public final class NotificationRunnable implements Runnable {
    public final NotificationCountSubscriber outer;
    public final NotificationResponse response;

    @Override
    public final void run() {
        Gson gson = new Gson();
        gson.toJson(response);
        // With status "200", a read status of "0" hides the badge and any other value is shown as
        // its text; for example "3" displays 3.
        if (response.getStatus().equalsIgnoreCase("200")) {
            if (response.getReadStatus().equalsIgnoreCase("0")) {
                outer.poll.activity.tv_noti_count.setVisibility(View.GONE);
            } else {
                outer.poll.activity.tv_noti_count.setVisibility(View.VISIBLE);
                DashBoardActivity dashBoardActivity = outer.poll.activity;
                StringBuilder sb = new StringBuilder();

                sb.append("");
                sb.append(response.getReadStatus());
                dashBoardActivity.tv_noti_count.setText(sb.toString());
            }
        } else {
            outer.poll.activity.tv_noti_count.setVisibility(View.GONE);
        }

        DashBoardActivity activity = outer.poll.activity;
        activity.preferenceManager.setKeyValueBoolean(VariableBag.PROFESSION_ON_OFF, response.isProfessional_on_off());
        activity.preferenceManager.setKeyValueBoolean(VariableBag.PARKING_MEMBERS_VIEW, response.isHide_member_parking());
        activity.preferenceManager.setKeyValueBoolean(VariableBag.WALLET_VIEW, response.isVirtual_wallet());
        // Each flag is parsed in its own way. Visitor approval is true unless the value is exactly
        // "1", so null gives true. Group approval is true unless the value is exactly "0".
        activity.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_APPROVAL_ON_OFF, response.getVisitorOnOff() == null || !response.getVisitorOnOff().equals("1"));

        activity.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_GROUP_APPROVAL_ON_OFF, response.getEntryAllVisitorGroup() == null || !response.getEntryAllVisitorGroup().equals("0"));

        // Null or empty counts as on; only "0" turns the timeline screenshot flag off.
        activity.preferenceManager.setKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE, (response.getScreen_sort_capture_in_timeline() == null || response.getScreen_sort_capture_in_timeline().length() <= 0) || !response.getScreen_sort_capture_in_timeline().equalsIgnoreCase("0"));

        // Group creation and tenant registration are on only for a non-empty "1", so null, empty
        // or any other value stores false.
        activity.preferenceManager.setKeyValueBoolean(VariableBag.CREATE_GROUP, response.getCreate_group() != null && response.getCreate_group().length() > 0 && response.getCreate_group().equalsIgnoreCase("1"));

        activity.preferenceManager.setKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF, response.getTenant_registration() != null && response.getTenant_registration().length() > 0 && response.getTenant_registration().equalsIgnoreCase("1"));

        // The chat indicator is hidden only when chat_status is "0"; null shows it. A null view is
        // left unchanged.
        if (response.getChat_status() == null || !response.getChat_status().equalsIgnoreCase("0")) {
            if (outer.poll.activity.iv_chatCount != null) {
                outer.poll.activity.iv_chatCount.setVisibility(View.VISIBLE);
            }
        } else if (outer.poll.activity.iv_chatCount != null) {
            outer.poll.activity.iv_chatCount.setVisibility(View.GONE);
        }

        // No indicator appears when the stored id is null or "0", or when the reply has no feed
        // id.
        if (outer.poll.activity.preferenceManager.getLastTimelineId() != null && !outer.poll.activity.preferenceManager.getLastTimelineId().equalsIgnoreCase("0") && response.getLast_feed_id() != null && response.getLast_feed_id().length() > 0) {
            // Both ids are parsed as integers, and the indicator bounces only when the stored id
            // is lower. For example, stored "12" against feed "15" shows it, while stored "15"
            // against feed "12" hides it.
            if (!outer.poll.activity.preferenceManager.getLastTimelineId().equalsIgnoreCase(response.getLast_feed_id()) && Integer.parseInt(outer.poll.activity.preferenceManager.getLastTimelineId()) < Integer.parseInt(response.getLast_feed_id())) {
                if (outer.poll.activity.timelineCount != null) {
                    outer.poll.activity.timelineCount.setVisibility(View.VISIBLE);
                    DashBoardActivity dashBoardActivity2 = outer.poll.activity;
                    // One bounce animation is loaded into myAnim and shared by the count view and
                    // iv_bTime.
                    dashBoardActivity2.myAnim = AnimationUtils.loadAnimation(dashBoardActivity2, R.anim.bounce);
                    outer.poll.activity.timelineCount.startAnimation(outer.poll.activity.myAnim);
                    if (outer.poll.activity.iv_bTime != null) {
                        outer.poll.activity.iv_bTime.setVisibility(View.VISIBLE);
                        outer.poll.activity.iv_bTime.startAnimation(outer.poll.activity.myAnim);
                    }
                }
            } else {
                if (outer.poll.activity.timelineCount != null) {
                    outer.poll.activity.timelineCount.setVisibility(View.GONE);
                }
                if (outer.poll.activity.iv_bTime != null) {
                    outer.poll.activity.iv_bTime.setVisibility(View.GONE);
                }
            }
        } else {
            if (outer.poll.activity.timelineCount != null) {
                outer.poll.activity.timelineCount.setVisibility(View.GONE);
            }
            if (outer.poll.activity.iv_bTime != null) {
                outer.poll.activity.iv_bTime.setVisibility(View.GONE);
            }
        }

        activity.preferenceManager.setKeyValueBoolean(VariableBag.GROUP_CHAT_STATUS, response.getGroup_chat_status() != null && response.getGroup_chat_status().equalsIgnoreCase("1"));

        // Unlike the chat and timeline views, menuMyWallet has no null check before use.
        if (response.isVirtual_wallet()) {
            outer.poll.activity.menuMyWallet.setVisibility(View.VISIBLE);
        } else {
            outer.poll.activity.menuMyWallet.setVisibility(View.GONE);
        }
    }

    public NotificationRunnable(NotificationCountSubscriber outer, NotificationResponse notificationResponse) {
        this.outer = outer;
        this.response = notificationResponse;
    }
}
