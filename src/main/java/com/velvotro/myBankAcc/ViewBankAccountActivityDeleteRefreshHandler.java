/*
 * Stops the activity's loading indicator, turns on the swipe-refresh spinner and calls
 * getMyNotes(true) so the account list loads again.
 */
package com.velvotro.myBankAcc;

public final class ViewBankAccountActivityDeleteRefreshHandler implements Runnable
{
    public final ViewBankAccountActivity.DeleteAccountSubscriber subscriber;
    
    public ViewBankAccountActivityDeleteRefreshHandler(final ViewBankAccountActivity.DeleteAccountSubscriber subscriber) {
        this.subscriber = subscriber;
    }
    
    @Override
    public final void run() {
        final ViewBankAccountActivity.DeleteAccountSubscriber subscriber = this.subscriber;
        subscriber.activity.tools.stopLoading();
        // Turned on here; ListResponseHandler and ListErrorHandler each set it back to false when
        // a list load ends.
        subscriber.activity.myNotesActivitySwipeNotes.setRefreshing(true);
        subscriber.activity.getMyNotes(true);
    }
}
