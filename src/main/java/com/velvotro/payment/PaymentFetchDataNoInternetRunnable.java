/*
 * Handles an email update that fails for lack of network. It toasts the localized no-internet
 * message as an error and, unlike the proof-upload case, leaves the dialog and the activity open.
 */
package com.velvotro.payment;

import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

final class PaymentFetchDataNoInternetRunnable implements Runnable {

    private final EmailUpdateSubscriber subscriber;

    PaymentFetchDataNoInternetRunnable(final EmailUpdateSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        Tools.toast(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

}
