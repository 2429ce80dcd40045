/*
 * Dialog click listener that holds one account entry and its row listener; a click closes the
 * dialog and passes that entry to the owning activity's deleteNote.
 */
package com.velvotro.myBankAcc;

import com.velvotro.networkResponce.BankAccResponse;
import com.velvotro.utils.FincasysDialog;

public final class ViewBankAccountActivityListDeleteListener implements FincasysDialog.FincasysDialogListener
{
    public final ViewBankAccountActivity.AccountListSubscriber.AccountDetailsListener listener;
    public final BankAccResponse.ListData data;
    
    public ViewBankAccountActivityListDeleteListener(final ViewBankAccountActivity.AccountListSubscriber.AccountDetailsListener listener, final BankAccResponse.ListData data) {
        this.listener = listener;
        // The entry is fixed when the listener is built, so the click acts on the row it was
        // created for.
        this.data = data;
    }
    
    @Override
    public final void onClick(final FincasysDialog fincasysDialog) {
        final ViewBankAccountActivity.AccountListSubscriber.AccountDetailsListener listener = this.listener;
        final BankAccResponse.ListData data = this.data;
        fincasysDialog.dismiss();
        listener.subscriber.activity.deleteNote(data);
    }
}
