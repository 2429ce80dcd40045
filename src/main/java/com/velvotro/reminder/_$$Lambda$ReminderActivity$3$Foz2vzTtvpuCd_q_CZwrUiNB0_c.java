package com.velvotro.reminder;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.Tools;

/**
 * Handles the response of a per-reminder action. On 200 it cancels the local alarm and reloads the
 * list.
 */
public final class _$$Lambda$ReminderActivity$3$Foz2vzTtvpuCd_q_CZwrUiNB0_c implements Runnable {
    public final ReminderActivity.AnonymousClass3 f$0;
    public final CommonResponse f$1;
    public final ReminderResponse.Reminder f$2;

    public _$$Lambda$ReminderActivity$3$Foz2vzTtvpuCd_q_CZwrUiNB0_c(ReminderActivity.AnonymousClass3 subscriber, CommonResponse commonResponse, ReminderResponse.Reminder reminder) {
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
            // The spinner is turned on before the reload. The list-load handlers turn it off again
            // on success or error.
            activity.swipeReminder.setRefreshing(true);
            // This uses the reminder captured at click time, not the refreshed list, which
            // getMyReminder replaces next.
            activity.cancelReminder(this.f$2);
            activity.getMyReminder(true);
            Tools.toast(activity, response.getMessage(), 2);
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
