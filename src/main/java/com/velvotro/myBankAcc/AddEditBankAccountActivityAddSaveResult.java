package com.velvotro.myBankAcc;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * Applies the outcome of an add-account request to the subscriber's activity.
 */
public final class AddEditBankAccountActivityAddSaveResult implements Runnable
{
    public final AddEditBankAccountActivity.AddAccountSubscriber subscriber;
    public final CommonResponse response;
    
    public AddEditBankAccountActivityAddSaveResult(final AddEditBankAccountActivity.AddAccountSubscriber subscriber, final CommonResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
    
    @Override
    public final void run() {
        final AddEditBankAccountActivity.AddAccountSubscriber subscriber = this.subscriber;
        final CommonResponse response = this.response;
        // When stopLoadingAndStatusIs returns true for the tools, the response and "200", the activity
        // finishes and shows the server message with toast argument 2. Otherwise the activity
        // stays open and shows the message with argument 1.
        if (GeneratedOutlineSupport.stopLoadingAndStatusIs(subscriber.activity.tools, response, "200")) {
            subscriber.activity.finish();
            Tools.toast(subscriber.activity, response.getMessage(), 2);
        }
        else {
            Tools.toast(subscriber.activity, response.getMessage(), 1);
        }
    }
}
