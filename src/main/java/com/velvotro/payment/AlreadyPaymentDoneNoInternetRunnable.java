/*
 * Runs when the proof upload cannot reach the network. It shows the localized no-internet message
 * as an info toast, stops the loading indicator and finishes the activity shared through the
 * subscriber.
 */
package com.velvotro.payment;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class AlreadyPaymentDoneNoInternetRunnable implements Runnable {

    private final ProofUploadSubscriber subscriber;

    AlreadyPaymentDoneNoInternetRunnable(final ProofUploadSubscriber subscriber) {

        this.subscriber = subscriber;
    }

    public final void run() {

        Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.INFO);
        subscriber.activity.tools.stopLoading();
        subscriber.activity.finish();
    }

}
