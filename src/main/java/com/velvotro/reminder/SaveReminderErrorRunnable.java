package com.velvotro.reminder;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Save request error path. It hides the loader, prints the stack trace and tells the user that the
 * reminder was not saved; the screen stays open.
 */
public final class SaveReminderErrorRunnable implements Runnable {
    public final AddReminderActivity.SaveReminderRequest saveRequest;
    public final Throwable throwable;

    public SaveReminderErrorRunnable(AddReminderActivity.SaveReminderRequest saveRequest, Throwable throwable) {
        this.saveRequest = saveRequest;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        this.saveRequest.activity.tools.stopLoading();
        this.throwable.printStackTrace();
        Tools.toast(this.saveRequest.activity, this.saveRequest.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }
}
