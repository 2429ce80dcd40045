/*
 * Gson model for a member's event entries: a status and message plus two lists, booked_event and
 * event, both holding MyEvent. One class therefore parses either key, and the key that is not sent
 * stays null. Each MyEvent carries the event's id, attend id, type, title, image, start date, day
 * name, location, a pass count and the passes themselves. It reuses PassResponse.Passes for the
 * pass entries.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's bookings.
 */
public class MyEventResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * bookedEvent and event are filled independently; a reply may carry one, both or neither.
     */
    @SerializedName("booked_event")
    @Expose
    private List<MyEvent> bookedEvent;
    @SerializedName("event")
    @Expose
    private List<MyEvent> event;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<MyEvent> getBookedEvent() {
        return bookedEvent;
    }

    public List<MyEvent> getEvent() {
        return event;
    }

    public static class MyEvent implements Serializable {
        @SerializedName("event_id")
        @Expose
        private String eventId;
        @SerializedName("event_attend_id")
        @Expose
        private String event_attend_id;
        @SerializedName("event_type")
        @Expose
        private String eventType;
        @SerializedName("event_title")
        @Expose
        private String eventTitle;
        @SerializedName("event_image")
        @Expose
        private String eventImage;
        @SerializedName("event_start_date")
        @Expose
        private String eventStartDate;
        @SerializedName("event_day_name")
        @Expose
        private String eventDayName;
        @SerializedName("event_location")
        @Expose
        private String eventLocation;
        /**
         * totalPass is a server string, not the size of passes, so the two can be read
         * independently and may disagree.
         */
        @SerializedName("total_pass")
        @Expose
        private String totalPass;
        /**
         * Entries use PassResponse.Passes, so changes to that nested class change how these passes
         * parse.
         */
        @SerializedName("passes")
        @Expose
        private List<PassResponse.Passes> passes;

        public String getEventId() {
            return eventId;
        }

        public String getEvent_attend_id() {
            return event_attend_id;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventImage() {
            return eventImage;
        }

        public String getEventStartDate() {
            return eventStartDate;
        }

        public String getEventDayName() {
            return eventDayName;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public String getTotalPass() {
            return totalPass;
        }

        public List<PassResponse.Passes> getPasses() {
            return passes;
        }
    }
}
