/*
 * Gson model for a status, a message and a list of reminders, each holding an id, a text, a date,
 * a time and a separate display date, all as strings. A missing reminder key leaves the list null
 * rather than empty.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's reminders that are still open.
 */
public class ReminderResponse implements Serializable {
    @SerializedName("reminder")
    @Expose
    private List<Reminder> reminder;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Reminder> getReminder() {
        return reminder;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class Reminder implements Serializable {
        @SerializedName("reminder_id")
        @Expose
        private String reminderId;
        @SerializedName("reminder_text")
        @Expose
        private String reminderText;
        /**
         * reminder_date, reminder_time and reminder_date_view are three separate strings. The
         * class does no parsing or combining, so formatting, sorting by date or merging date and
         * time is the caller's job, and each value may be null.
         */
        @SerializedName("reminder_date")
        @Expose
        private String reminderDate;
        @SerializedName("reminder_time")
        @Expose
        private String reminderTime;
        @SerializedName("reminder_date_view")
        @Expose
        private String reminderDateView;

        public String getReminderId() {
            return reminderId;
        }

        public String getReminderText() {
            return reminderText;
        }

        public String getReminderDate() {
            return reminderDate;
        }

        public String getReminderTime() {
            return reminderTime;
        }

        public String getReminderDateView() {
            return reminderDateView;
        }
    }
}
