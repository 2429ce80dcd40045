/*
 * Gson model for facility bookings: a status, a message and a booked_facility list of
 * BookedFacility. Each booking has an id, facility name, date, time slot, amount and payment
 * status, all strings readable only through getters.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's facility bookings.
 */
public class MyFacilityResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("booked_facility")
    @Expose
    private List<BookedFacility> bookedFacility;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<BookedFacility> getBookedFacility() {
        return bookedFacility;
    }

    public static class BookedFacility implements Serializable {
        @SerializedName("booking_id")
        @Expose
        private String bookingId;
        @SerializedName("facility_name")
        @Expose
        private String facilityName;
        @SerializedName("booking_date")
        @Expose
        private String bookingDate;
        @SerializedName("time_slot")
        @Expose
        private String timeSlot;
        /**
         * Amount and payment status stay raw strings, so callers parse the amount and compare the
         * status as text.
         */
        @SerializedName("booking_amount")
        @Expose
        private String bookingAmount;
        @SerializedName("payment_status")
        @Expose
        private String paymentStatus;

        public String getBookingId() {
            return bookingId;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public String getBookingAmount() {
            return bookingAmount;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }
    }
}
