/*
 * Handles a payment response. The loading indicator is stopped first. A status of "200" toasts the
 * server message as a success, stores isEventPayment as true in preferences and finishes the
 * activity; any other status toasts the message as an error.
 */
package com.velvotro.events;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EventResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class EventPaymentResponseRunnable implements Runnable {
    public final EventPaymentActivity.PaymentSubscriber subscriber;
    public final EventResponse response;

    public EventPaymentResponseRunnable(EventPaymentActivity.PaymentSubscriber subscriber, EventResponse eventResponse) {
        this.subscriber = subscriber;
        this.response = eventResponse;
    }

    @Override
    public final void run() {
        this.subscriber.activity.tools.stopLoading();
        new Gson().toJson(this.response);
        if (this.response.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(this.subscriber.activity, this.response.getMessage(), VariableBag.SUCCESS);
            // The flag is written before finish(), so it is already stored when the activity
            // closes.
            this.subscriber.activity.preferenceManager.setKeyValueBoolean("isEventPayment", true);
            this.subscriber.activity.finish();
            return;
        }
        Tools.toast(this.subscriber.activity, this.response.getMessage(), VariableBag.ERROR);
    }
}
