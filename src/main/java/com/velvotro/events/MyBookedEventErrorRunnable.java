/*
 * On a failed booked-events request, toasts the no_internet_connection text and puts the
 * booked-events fragment into its no-data state with the no_data label. It then logs the error
 * message.
 */
package com.velvotro.events;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvotro.utils.Tools;

public final class MyBookedEventErrorRunnable implements Runnable {
    public final MyBookedEventFragment.EventsSubscriber subscriber;
    public final Throwable error;

    public MyBookedEventErrorRunnable(MyBookedEventFragment.EventsSubscriber subscriber, Throwable throwable) {
        this.subscriber = subscriber;
        this.error = throwable;
    }

    @Override
    public final void run() {
        Tools.toast(this.subscriber.fragment.getActivity(), "" + this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
        // The list and loader are hidden before the no-data panel is shown, so only the panel
        // stays visible; here the toast comes before these view changes.
        this.subscriber.fragment.recy_up_event.setVisibility(View.GONE);
        this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
        TextView textView = this.subscriber.fragment.MyBookedEventFragment_tv_no_Event;
        textView.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        // If the error has no message, string concatenation logs "onError: null".
        Log.e("retrofitCall", "onError: " + this.error.getMessage());
    }
}
