/*
 * Maps the event list response: a status, a message, a success value and up to four lists of the
 * same compact Event record, each under its own key. Event holds date pieces the server has
 * already split (day, month-year and end view) and the number of days, all as strings. Which lists
 * are filled depends on the response, and any key that is absent leaves its list null.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The event lists: upcoming ("event"), all ("event_list") and completed ("event_completed").
 */
public class EventResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is separate from status; both can be present, and nothing here reconciles them.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("event")
    @Expose
    private List<Event> event;
    @SerializedName("event_list")
    @Expose
    private List<Event> eventList;
    /**
     * A fourth list under "event_upcoming", separate from "event"; the class never merges the two.
     */
    @SerializedName("event_upcoming")
    @Expose
    private List<Event> eventUpcoming;
    @SerializedName("event_completed")
    @Expose
    private List<Event> eventCompleted;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the raw "success" text rather than a boolean, so any truth test needs a string
     * comparison, and null means the key was absent.
     */
    public String isSuccess() {
        return success;
    }

    public List<Event> getEvent() {
        return event;
    }

    public List<Event> getEventList() {
        return eventList;
    }

    public List<Event> getEventUpcoming() {
        return eventUpcoming;
    }

    public List<Event> getEventCompleted() {
        return eventCompleted;
    }

    public static class Event implements Serializable {
        @SerializedName("event_id")
        @Expose
        private String eventId;
        @SerializedName("event_title")
        @Expose
        private String eventTitle;
        @SerializedName("event_image")
        @Expose
        private String eventImage;
        @SerializedName("event_type")
        @Expose
        private String eventType;
        @SerializedName("event_day_only")
        @Expose
        private String eventDayOnly;
        @SerializedName("event_month_year_only")
        @Expose
        private String eventMonthYearOnly;
        @SerializedName("event_end_view_only")
        @Expose
        private String eventEndViewOnly;
        /**
         * noOfDays arrives as text, so using it as a number means parsing it first.
         */
        @SerializedName("no_of_days")
        @Expose
        private String noOfDays;

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventImage() {
            return eventImage;
        }

        public String getEventType() {
            return eventType;
        }

        public String getEventDayOnly() {
            return eventDayOnly;
        }

        public String getEventMonthYearOnly() {
            return eventMonthYearOnly;
        }

        public String getEventEndViewOnly() {
            return eventEndViewOnly;
        }

        public String getNoOfDays() {
            return noOfDays;
        }
    }
}
