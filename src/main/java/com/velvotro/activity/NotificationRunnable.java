package com.velvotro.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.utils.VariableBag;

/**
 * Applies a notification poll. It updates the unread badge, stores feature flags in preferences,
 * and sets the chat, timeline and wallet indicators.
 */
public final class NotificationRunnable implements Runnable {
    public final DashBoardActivity$41$1 outer;
    public final NotificationResponse response;

    @Override
    public final void run() {
        DashBoardActivity$41$1 this_ = this.outer;
        NotificationResponse response = this.response;


        Gson gson = new Gson();
        gson.toJson(response);
        if (response.getStatus().equalsIgnoreCase("200")) {
            // readStatus carries the badge text. "0" hides the badge, and any other value is shown
            // as given, so "5" displays "5".
            if (response.getReadStatus().equalsIgnoreCase("0")) {
                this_.this$1.this$0.tv_noti_count.setVisibility(View.GONE);
            } else {
                this_.this$1.this$0.tv_noti_count.setVisibility(View.VISIBLE);
                DashBoardActivity dashBoardActivity = this_.this$1.this$0;
                StringBuilder sb = new StringBuilder();

                sb.append("");
                sb.append(response.getReadStatus());
                dashBoardActivity.tv_noti_count.setText(sb.toString());
            }
        } else {
            this_.this$1.this$0.tv_noti_count.setVisibility(View.GONE);
        }

        // The flags below are written whatever the status is.
        DashBoardActivity activity = this_.this$1.this$0;
        activity.preferenceManager.setKeyValueBoolean(VariableBag.PROFESSION_ON_OFF, response.isProfessional_on_off());
        activity.preferenceManager.setKeyValueBoolean(VariableBag.PARKING_MEMBERS_VIEW, response.isHide_member_parking());
        activity.preferenceManager.setKeyValueBoolean(VariableBag.WALLET_VIEW, response.isVirtual_wallet());
        // Stored as true unless visitorOnOff is exactly "1", so null also gives true.
        activity.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_APPROVAL_ON_OFF, response.getVisitorOnOff() == null || !response.getVisitorOnOff().equals("1"));

        // Stored as true unless the value is exactly "0", so null also gives true.
        activity.preferenceManager.setKeyValueBoolean(VariableBag.VISITOR_GROUP_APPROVAL_ON_OFF, response.getEntryAllVisitorGroup() == null || !response.getEntryAllVisitorGroup().equals("0"));

        // Null or empty gives true. Only "0", in any case, gives false.
        activity.preferenceManager.setKeyValueBoolean(VariableBag.SCREEN_SORT_TIMELINE, (response.getScreen_sort_capture_in_timeline() == null || response.getScreen_sort_capture_in_timeline().length() <= 0) || !response.getScreen_sort_capture_in_timeline().equalsIgnoreCase("0"));

        // This flag and the tenant-registration flag are true only for "1". Null or empty gives
        // false.
        activity.preferenceManager.setKeyValueBoolean(VariableBag.CREATE_GROUP, response.getCreate_group() != null && response.getCreate_group().length() > 0 && response.getCreate_group().equalsIgnoreCase("1"));

        activity.preferenceManager.setKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF, response.getTenant_registration() != null && response.getTenant_registration().length() > 0 && response.getTenant_registration().equalsIgnoreCase("1"));

        // The chat icon is shown unless chat_status is "0", so null shows it. The view is
        // null-checked before each use.
        if (response.getChat_status() == null || !response.getChat_status().equalsIgnoreCase("0")) {
            if (this_.this$1.this$0.iv_chatCount != null) {
                this_.this$1.this$0.iv_chatCount.setVisibility(View.VISIBLE);
            }
        } else if (this_.this$1.this$0.iv_chatCount != null) {
            this_.this$1.this$0.iv_chatCount.setVisibility(View.GONE);
        }

        // The comparison runs only when a stored timeline id exists and is not "0", and the server
        // sent a non-empty last feed id.
        if (this_.this$1.this$0.preferenceManager.getLastTimelineId() != null && !this_.this$1.this$0.preferenceManager.getLastTimelineId().equalsIgnoreCase("0") && response.getLast_feed_id() != null && response.getLast_feed_id().length() > 0) {
            // Both ids must parse as int, or parseInt throws. For example, stored "120" and server
            // "125" show the bouncing badge, while equal or lower server ids hide it.
            if (!this_.this$1.this$0.preferenceManager.getLastTimelineId().equalsIgnoreCase(response.getLast_feed_id()) && Integer.parseInt(this_.this$1.this$0.preferenceManager.getLastTimelineId()) < Integer.parseInt(response.getLast_feed_id())) {
                if (this_.this$1.this$0.timelineCount != null) {
                    this_.this$1.this$0.timelineCount.setVisibility(View.VISIBLE);
                    DashBoardActivity dashBoardActivity2 = this_.this$1.this$0;
                    dashBoardActivity2.myAnim = AnimationUtils.loadAnimation(dashBoardActivity2, R.anim.bounce);
                    this_.this$1.this$0.timelineCount.startAnimation(this_.this$1.this$0.myAnim);
                    if (this_.this$1.this$0.iv_bTime != null) {
                        this_.this$1.this$0.iv_bTime.setVisibility(View.VISIBLE);
                        this_.this$1.this$0.iv_bTime.startAnimation(this_.this$1.this$0.myAnim);
                    }
                }
            } else {
                if (this_.this$1.this$0.timelineCount != null) {
                    this_.this$1.this$0.timelineCount.setVisibility(View.GONE);
                }
                if (this_.this$1.this$0.iv_bTime != null) {
                    this_.this$1.this$0.iv_bTime.setVisibility(View.GONE);
                }
            }
        } else {
            if (this_.this$1.this$0.timelineCount != null) {
                this_.this$1.this$0.timelineCount.setVisibility(View.GONE);
            }
            if (this_.this$1.this$0.iv_bTime != null) {
                this_.this$1.this$0.iv_bTime.setVisibility(View.GONE);
            }
        }

        activity.preferenceManager.setKeyValueBoolean(VariableBag.GROUP_CHAT_STATUS, response.getGroup_chat_status() != null && response.getGroup_chat_status().equalsIgnoreCase("1"));

        // The wallet menu follows the same flag that was saved under WALLET_VIEW.
        if (response.isVirtual_wallet()) {
            this_.this$1.this$0.menuMyWallet.setVisibility(View.VISIBLE);
        } else {
            this_.this$1.this$0.menuMyWallet.setVisibility(View.GONE);
        }
    }

    public NotificationRunnable(DashBoardActivity$41$1 outer, NotificationResponse notificationResponse) {
        this.outer = outer;
        this.response = notificationResponse;
    }
}
