package com.velvotro.myBankAcc;

import com.android.tools.r8.GeneratedOutlineSupport;

/**
 * Handles a failed delete request.
 */
public final class ViewBankAccountActivityDeleteErrorHandler implements Runnable
{
    public final ViewBankAccountActivity.DeleteAccountSubscriber subscriber;
    public final Throwable error;
    
    public ViewBankAccountActivityDeleteErrorHandler(final ViewBankAccountActivity.DeleteAccountSubscriber subscriber, final Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
    
    @Override
    public final void run() {
        final ViewBankAccountActivity.DeleteAccountSubscriber subscriber = this.subscriber;
        final Throwable error = this.error;
        // Passes the error, the result of stopLoadingAndNewBuilder on the tools with "onError: ", and "error" to
        // appendLocalizedMessageAndLog. The list is not reloaded on this path.
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(error, GeneratedOutlineSupport.stopLoadingAndNewBuilder(subscriber.activity.tools, "onError: "), "error");
    }
}
