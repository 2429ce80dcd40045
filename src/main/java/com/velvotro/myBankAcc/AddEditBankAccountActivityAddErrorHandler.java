package com.velvotro.myBankAcc;

import com.velvotro.utils.Tools;

/**
 * Handles a failed add-account request.
 */
public final class AddEditBankAccountActivityAddErrorHandler implements Runnable
{
    public final AddEditBankAccountActivity.AddAccountSubscriber subscriber;
    public final Throwable error;
    
    public AddEditBankAccountActivityAddErrorHandler(final AddEditBankAccountActivity.AddAccountSubscriber subscriber, final Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
    
    @Override
    public final void run() {
        final AddEditBankAccountActivity.AddAccountSubscriber subscriber = this.subscriber;
        final Throwable error = this.error;
        // The loading indicator is stopped and the no-connection message shown. The activity
        // stays open, and the error goes to the stack trace.
        subscriber.activity.tools.stopLoading();
        Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        error.printStackTrace();
    }
}
