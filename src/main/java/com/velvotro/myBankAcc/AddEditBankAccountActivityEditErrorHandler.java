package com.velvotro.myBankAcc;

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
        // Only the loading indicator is stopped. The user sees no message, the activity stays
        // open, and the error goes only to the stack trace.
        subscriber.activity.tools.stopLoading();
        error.printStackTrace();
    }
}
