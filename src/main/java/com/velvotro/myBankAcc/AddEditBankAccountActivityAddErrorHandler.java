package com.velvotro.myBankAcc;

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
        // Only the loading indicator is stopped. The user sees no message, the activity stays
        // open, and the error goes only to the stack trace.
        subscriber.activity.tools.stopLoading();
        error.printStackTrace();
    }
}
