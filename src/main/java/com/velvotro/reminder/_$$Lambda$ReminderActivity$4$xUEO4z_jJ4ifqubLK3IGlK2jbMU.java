package com.velvotro.reminder;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.Tools;

/**
 * Same flow as the other per-reminder action. On 200 it cancels the local alarm, then refreshes
 * the list; on failure it shows the server message.
 */
public final class _$$Lambda$ReminderActivity$4$xUEO4z_jJ4ifqubLK3IGlK2jbMU implements Runnable {
    public final ReminderActivity.AnonymousClass4 f$0;
    public final CommonResponse f$1;
    public final ReminderResponse.Reminder f$2;

    public _$$Lambda$ReminderActivity$4$xUEO4z_jJ4ifqubLK3IGlK2jbMU(ReminderActivity.AnonymousClass4 subscriber, CommonResponse commonResponse, ReminderResponse.Reminder reminder) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = reminder;
    }

    @Override
    public final void run() {
        ReminderActivity activity = this.f$0.this$0;
        CommonResponse response = this.f$1;
        activity.tools.stopLoading();
        if (response.getStatus().equalsIgnoreCase("200")) {
            // The refresh spinner is shown before the reload. The list-load handlers clear it.
            activity.swipeReminder.setRefreshing(true);
            activity.cancelReminder(this.f$2);
            Tools.toast(activity, response.getMessage(), 2);
            activity.getMyReminder(true);
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
