/*
 * Applies an event-details response to the activity. On a success status with at least one event,
 * the first event becomes the activity's current event data and is passed to
 * setUPDataFromResponce.
 */
package com.velvotro.events;

import com.google.gson.Gson;
import com.velvotro.networkResponce.EventDetailsDataResponse;
import com.velvotro.utils.VariableBag;

public final class EventDetailsResponseRunnable implements Runnable {
    public final EventDetailsActivity.EventDetailsSubscriber subscriber;
    public final EventDetailsDataResponse response;

    public EventDetailsResponseRunnable(EventDetailsActivity.EventDetailsSubscriber subscriber, EventDetailsDataResponse eventDetailsDataResponse) {
        this.subscriber = subscriber;
        this.response = eventDetailsDataResponse;
    }

    @Override
    public final void run() {
        // Set before the status check, so the flag becomes true even when the response is not a
        // success or carries no events.
        this.subscriber.activity.isNewIntent = true;
        new Gson().toJson(this.response);
        // Only the first element is used; any later events in the list are ignored.
        if (this.response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && this.response.getEvent() != null && this.response.getEvent().size() > 0) {
            this.subscriber.activity.eventDataIntent = this.response.getEvent().get(0);
            this.subscriber.activity.setUPDataFromResponce(this.response.getEvent().get(0));
        }
    }
}
