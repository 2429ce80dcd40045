/*
 * Applies a completed-events response to the fragment reached through the subscriber. A success
 * status with a non-empty completed list builds an EventAdapter and shows the list; every other
 * case shows the no-data panel.
 */
package com.velvotro.events;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EventResponse;
import com.velvotro.utils.VariableBag;

public final class CompletedEventsResponseRunnable implements Runnable {
    public final CompletedEventsFragment.EventsSubscriber subscriber;
    public final EventResponse response;

    public CompletedEventsResponseRunnable(CompletedEventsFragment.EventsSubscriber subscriber, EventResponse eventResponse) {
        this.subscriber = subscriber;
        this.response = eventResponse;
    }

    @Override
    public final void run() {
        // Starts by assuming the list will show; each later branch overrides these visibilities,
        // so the final state depends only on the branch taken.
        this.subscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
        this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.GONE);
        new Gson().toJson(this.response);
        if (this.response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // A null or empty completed list counts as no data; in this branch the no-data label
            // text is left as it was, not set.
            if (this.response.getEventCompleted() == null || this.response.getEventCompleted().size() <= 0) {
                this.subscriber.fragment.recy_up_event.setVisibility(View.GONE);
                this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
                return;
            }
            CompletedEventsFragment completedEventsFragment = this.subscriber.fragment;
            // The new adapter is stored on the fragment before it is attached, so the fragment's
            // eventAdapter always matches the list's adapter.
            completedEventsFragment.eventAdapter = new EventAdapter(completedEventsFragment.getActivity(), this.response.getEventCompleted(), false);
            this.subscriber.fragment.recy_up_event.setAdapter(this.subscriber.fragment.eventAdapter);
            this.subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            this.subscriber.fragment.recy_up_event.setVisibility(View.VISIBLE);
            return;
        }
        // Any status other than the success code reaches here, setting the no_data text and hiding
        // the list.
        TextView textView = this.subscriber.fragment.CompletedEventsFragment_tv_no_Event;
        textView.setText(this.subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        this.subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        this.subscriber.fragment.recy_up_event.setVisibility(View.GONE);
        this.subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
    }
}
