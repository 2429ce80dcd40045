package com.velvotro.reminder;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Save request error path. It hides the loader, prints the stack trace and tells the user that the
 * reminder was not saved; the screen stays open.
 */
public final class _$$Lambda$AddReminderActivity$5$PlIgO1qA8RlvbNZ7ovbN7_Kg2fs implements Runnable {
    public final AddReminderActivity.AnonymousClass5 f$0;
    public final Throwable f$1;

    public _$$Lambda$AddReminderActivity$5$PlIgO1qA8RlvbNZ7ovbN7_Kg2fs(AddReminderActivity.AnonymousClass5 subscriber, Throwable throwable) {
        this.f$0 = subscriber;
        this.f$1 = throwable;
    }

    @Override
    public final void run() {
        this.f$0.this$0.tools.stopLoading();
        this.f$1.printStackTrace();
        Tools.toast(this.f$0.this$0, this.f$0.this$0.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
