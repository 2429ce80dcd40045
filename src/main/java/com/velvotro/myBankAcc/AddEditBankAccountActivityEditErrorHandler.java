package com.velvotro.myBankAcc;

import com.velvotro.utils.Tools;

/**
 * Handles a failed edit-account request.
 */
public final class AddEditBankAccountActivityEditErrorHandler implements Runnable
{
    public final AddEditBankAccountActivity.EditAccountSubscriber subscriber;
    public final Throwable error;
    
    public AddEditBankAccountActivityEditErrorHandler(final AddEditBankAccountActivity.EditAccountSubscriber subscriber, final Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
    
    @Override
    public final void run() {
        final AddEditBankAccountActivity.EditAccountSubscriber subscriber = this.subscriber;
        final Throwable error = this.error;
        // The loading indicator is stopped and the no-connection message shown. The activity
        // stays open, and the error goes to the stack trace.
        subscriber.activity.tools.stopLoading();
        Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        error.printStackTrace();
    }
}
