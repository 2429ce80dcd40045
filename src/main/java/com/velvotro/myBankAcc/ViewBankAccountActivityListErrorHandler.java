/*
 * Handles a failed list load on the activity's screen: both loading indicators are ended, the
 * localized "no_data" text replaces the list, and the error is printed. This is the same screen
 * state ListResponseHandler shows for a non-200 or empty response, so a failure and an empty list
 * look alike to the user.
 */
package com.velvotro.myBankAcc;

import android.view.View;

public final class ViewBankAccountActivityListErrorHandler implements Runnable
{
    public final ViewBankAccountActivity.AccountListSubscriber subscriber;
    public final Throwable error;
    
    public ViewBankAccountActivityListErrorHandler(final ViewBankAccountActivity.AccountListSubscriber subscriber, final Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
    
    @Override
    public final void run() {
        final ViewBankAccountActivity.AccountListSubscriber subscriber = this.subscriber;
        final Throwable error = this.error;
        // Stops refresh and progress, shows the "no_data" message and hides the list.
        subscriber.activity.myNotesActivitySwipeNotes.setRefreshing(false);
        subscriber.activity.myNotesActivityProgressNotes.setVisibility(View.GONE);
        subscriber.activity.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
        subscriber.activity.myNotesActivityTvNoData.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.activity.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
        // The stack trace is the only record of the error; no toast is shown on this path.
        error.printStackTrace();
    }
}
