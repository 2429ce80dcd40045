/*
 * Holds a Gson-decoded list of passes with status and message. Each Passes entry bundles pass
 * number, type, QR code and entry status with the event's title, image and start date, all as
 * strings. Because the event details sit on every pass, a list of passes repeats them on each
 * entry rather than holding them once on the outer object.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The passes of one booking, each with its QR code.
 */
public class PassResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("passes")
    @Expose
    private List<Passes> passes;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Passes> getPasses() {
        return passes;
    }

    public static class Passes implements Serializable {
        @SerializedName("pass_no")
        @Expose
        private String passNo;
        @SerializedName("pass_type")
        @Expose
        private String passType;
        /**
         * Kept as the raw string; no rendering or decoding of the QR code happens here.
         */
        @SerializedName("qr_code")
        @Expose
        private String qrCode;
        /**
         * Returned unchanged as a string; callers compare its value themselves.
         */
        @SerializedName("entry_status")
        @Expose
        private String entryStatus;
        @SerializedName("event_title")
        @Expose
        private String eventTitle;
        @SerializedName("event_image")
        @Expose
        private String eventImage;
        @SerializedName("event_start_date")
        @Expose
        private String eventStartDate;

        public String getPassNo() {
            return passNo;
        }

        public String getPassType() {
            return passType;
        }

        public String getQrCode() {
            return qrCode;
        }

        public String getEntryStatus() {
            return entryStatus;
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
    }
}
