/*
 * Applies a list response to the activity's screen. Both loading indicators are ended first,
 * whatever the result, and then one of two states is chosen: the list backed by a new
 * BankAccountAdapter, or the "no_data" message with the list hidden.
 */
package com.velvotro.myBankAcc;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.BankAccResponse;

public final class ViewBankAccountActivityListResponseHandler implements Runnable
{
    public final ViewBankAccountActivity.AccountListSubscriber subscriber;
    public final BankAccResponse response;
    
    public ViewBankAccountActivityListResponseHandler(final ViewBankAccountActivity.AccountListSubscriber subscriber, final BankAccResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
    
    @Override
    public final void run() {
        final ViewBankAccountActivity.AccountListSubscriber subscriber = this.subscriber;
        final BankAccResponse response = this.response;
        new Gson().toJson(response);
        subscriber.activity.myNotesActivitySwipeNotes.setRefreshing(false);
        subscriber.activity.myNotesActivityProgressNotes.setVisibility(View.GONE);
        // The list is shown only when all three hold: status equals "200" ignoring case, the list
        // is not null, and it has at least one entry. A "200" with an empty list, or any other
        // status, goes to the no-data branch.
        if (response.getStatus().equalsIgnoreCase("200") && response.getList() != null && response.getList().size() > 0) {
            subscriber.activity.myNotesActivityLinLayNoData.setVisibility(View.GONE);
            subscriber.activity.myNotesActivityRcyvMyNotes.setVisibility(View.VISIBLE);
            final BankAccountAdapter bankAccountAdapter = new BankAccountAdapter(subscriber.activity, response.getList());
            subscriber.activity.myNotesActivityRcyvMyNotes.setAdapter(bankAccountAdapter);
            // The row listener is attached after the adapter is set on the view; it wraps this
            // subscriber so row actions reach the same activity.
            bankAccountAdapter.setUp(new ViewBankAccountActivity.AccountListSubscriber.AccountDetailsListener(subscriber));
        }
        else {
            subscriber.activity.myNotesActivityLinLayNoData.setVisibility(View.VISIBLE);
            // The message text is read from the preference manager by the "no_data" key.
            subscriber.activity.myNotesActivityTvNoData.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.activity.myNotesActivityRcyvMyNotes.setVisibility(View.GONE);
        }
    }
}
