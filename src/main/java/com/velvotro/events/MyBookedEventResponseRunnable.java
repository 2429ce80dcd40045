/*
 * Applies a booked-events response to the fragment reached through the subscriber. On a success
 * status with events, it attaches a MyEventAdapter and wires its click interface. Otherwise it
 * shows the no-data panel with a message that depends on the case.
 */
package com.velvotro.events;

import android.view.View;
import android.widget.TextView;

import com.velvotro.adapter.MyEventAdapter;
import com.velvotro.networkResponce.MyEventResponse;
import com.velvotro.utils.VariableBag;

public final class MyBookedEventResponseRunnable implements Runnable {
    public final MyBookedEventFragment.EventsSubscriber subscriber;
    public final MyEventResponse response;

    public MyBookedEventResponseRunnable(MyBookedEventFragment.EventsSubscriber subscriber, MyEventResponse myEventResponse) {
        this.subscriber = subscriber;
        this.response = myEventResponse;
    }

    @Override
    public final void run() {
        this.subscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
        this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.GONE);
        if (this.response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // A success with a null or empty list shows no_booking_available instead of no_data,
            // so an empty booking list reads differently from a failed status.
            if (this.response.getEvent() == null || this.response.getEvent().size() <= 0) {
                this.subscriber.fragment.recy_up_event.setVisibility(View.GONE);
                this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                TextView textView = this.subscriber.fragment.MyBookedEventFragment_tv_no_Event;
                textView.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_booking_available"));
                return;
            }
            // The adapter is kept only in a local, not on the fragment. Its interface is set after
            // attaching, with a listener built from this subscriber.
            MyEventAdapter myEventAdapter = new MyEventAdapter(this.subscriber.fragment.getActivity(), this.response.getEvent());
            this.subscriber.fragment.recy_up_event.setAdapter(myEventAdapter);
            myEventAdapter.SetUpInterface(new MyBookedEventFragment.EventsSubscriber.EventClickListener(this.subscriber));
            return;
        }
        // Any non-success status shows the no_data text instead.
        TextView textView2 = this.subscriber.fragment.MyBookedEventFragment_tv_no_Event;
        textView2.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        this.subscriber.fragment.recy_up_event.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
    }
}
