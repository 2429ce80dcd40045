/*
 * Maps an event detail response. The single event under "event_detail" goes into the public field
 * eventDetailData, while "event" holds a list of the same EventData type. EventData nests one
 * EventDay row per day, with its charges, pass limits and remaining passes, plus Gallery photo
 * rows. isSuccessful is the only derived value, built from the status text and whether the detail
 * object is present. Money, counts and dates all arrive as strings, so nothing here does
 * arithmetic on them.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One event with its days, photos and receipt link.
 */
public class EventDetailsDataResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("event")
    @Expose
    private List<EventData> event;
    /**
     * This field is public with no getter, so it is read and written directly; Gson fills it by
     * the same field reflection it uses for the private fields.
     */
    @SerializedName("event_detail")
    @Expose
    public EventData eventDetailData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns true only when status is exactly the text "200" and an "event_detail" object was
     * parsed. For example, status "200" with no event_detail key gives false, and status "201"
     * with a detail also gives false. Putting the literal first means a null status yields false
     * instead of a NullPointerException. The list from getEvent plays no part in the check.
     */
    public boolean isSuccessful() {
        return "200".equals(status) && eventDetailData != null;
    }

    public List<EventData> getEvent() {
        return event;
    }

    /**
     * The single detail and the event list both use this type, and any field absent from a given
     * response stays null, for instance eventDays on list items if the server leaves it out.
     */
    public static class EventData implements Serializable {
        @SerializedName("event_id")
        @Expose
        private String eventId;
        @SerializedName("event_title")
        @Expose
        private String eventTitle;
        @SerializedName("event_description")
        @Expose
        private String eventDescription;
        @SerializedName("event_image")
        @Expose
        private String eventImage;
        @SerializedName("event_location")
        @Expose
        private String eventLocation;
        @SerializedName("event_start_date_view")
        @Expose
        private String eventStartDateView;
        @SerializedName("event_end_date")
        @Expose
        private String eventEndDate;
        /**
         * bookingOpen is text, not a boolean; each EventDay also carries its own day_booking_open
         * text, and nothing here relates the two.
         */
        @SerializedName("booking_open")
        @Expose
        private String bookingOpen;
        @SerializedName("invoice_url")
        @Expose
        private String invoiceUrl;
        /**
         * Both lists are null, not empty, when missing, so loops over days or photos must guard
         * for that.
         */
        @SerializedName("event_days")
        @Expose
        private List<EventDay> eventDays;
        @SerializedName("gallery")
        @Expose
        private List<Gallery> gallery;

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventDescription() {
            return eventDescription;
        }

        public String getEventImage() {
            return eventImage;
        }

        public String getEventLocation() {
            return eventLocation;
        }

        public String getEventStartDateView() {
            return eventStartDateView;
        }

        public String getEventEndDate() {
            return eventEndDate;
        }

        public String getBookingOpen() {
            return bookingOpen;
        }

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        public List<EventDay> getEventDays() {
            return eventDays;
        }

        public List<Gallery> getGallery() {
            return gallery;
        }
    }

    /**
     * One bookable day. Each charge comes twice, as a raw value and as a separately sent *_view
     * value, and the class does not check that the two agree.
     */
    public static class EventDay implements Serializable {
        @SerializedName("event_id")
        @Expose
        private String eventId;
        @SerializedName("events_day_id")
        @Expose
        private String eventsDayId;
        @SerializedName("event_day_name")
        @Expose
        private String eventDayName;
        @SerializedName("event_date")
        @Expose
        private String eventDate;
        @SerializedName("event_time")
        @Expose
        private String event_time;
        @SerializedName("event_type")
        @Expose
        private String eventType;
        @SerializedName("adult_charge")
        @Expose
        private String adultCharge;
        @SerializedName("child_charge")
        @Expose
        private String childCharge;
        @SerializedName("guest_charge")
        @Expose
        private String guestCharge;
        @SerializedName("adult_charge_view")
        @Expose
        private String adultChargeView;
        @SerializedName("child_charge_view")
        @Expose
        private String childChargeView;
        @SerializedName("guest_charge_view")
        @Expose
        private String guestChargeView;
        /**
         * Maximum, remaining and booked counts are separate strings, and remaining is not derived
         * here from maximum minus booked. With a maximum of "10" and totalBooked "3", for example,
         * showing 7 still depends on the server's remaining value.
         */
        @SerializedName("maximum_pass_adult")
        @Expose
        private String maximumPassAdult;
        @SerializedName("maximum_pass_children")
        @Expose
        private String maximumPassChildren;
        @SerializedName("maximum_pass_guests")
        @Expose
        private String maximumPassGuests;
        @SerializedName("remaining_pass_adult")
        @Expose
        private String remaining_pass_adult;
        @SerializedName("remaining_pass_children")
        @Expose
        private String remaining_pass_children;
        @SerializedName("remaining_pass_guests")
        @Expose
        private String remaining_pass_guests;
        @SerializedName("total_booked")
        @Expose
        private String totalBooked;
        /**
         * sold_out and day_booking_open are text flags whose values this class never interprets.
         */
        @SerializedName("sold_out")
        @Expose
        private String sold_out;
        @SerializedName("day_booking_open")
        @Expose
        private String day_booking_open;
        /**
         * balancesheet_id is kept as text, and nothing here links it to the pay flag.
         */
        @SerializedName("balancesheet_id")
        @Expose
        private String balancesheet_id;
        /**
         * This is a primitive boolean, so a response without "pay" reads as false, the same as an
         * explicit false.
         */
        @SerializedName("pay")
        @Expose
        private boolean pay;

        public String getEventId() {
            return eventId;
        }

        public String getEventsDayId() {
            return eventsDayId;
        }

        public String getEventDayName() {
            return eventDayName;
        }

        public String getEventDate() {
            return eventDate;
        }

        public String getEvent_time() {
            return event_time;
        }

        public String getEventType() {
            return eventType;
        }

        public String getAdultCharge() {
            return adultCharge;
        }

        public String getChildCharge() {
            return childCharge;
        }

        public String getGuestCharge() {
            return guestCharge;
        }

        public String getAdultChargeView() {
            return adultChargeView;
        }

        public String getChildChargeView() {
            return childChargeView;
        }

        public String getGuestChargeView() {
            return guestChargeView;
        }

        public String getMaximumPassAdult() {
            return maximumPassAdult;
        }

        public String getMaximumPassChildren() {
            return maximumPassChildren;
        }

        public String getMaximumPassGuests() {
            return maximumPassGuests;
        }

        public String getRemaining_pass_adult() {
            return remaining_pass_adult;
        }

        public String getRemaining_pass_children() {
            return remaining_pass_children;
        }

        public String getRemaining_pass_guests() {
            return remaining_pass_guests;
        }

        public String getTotalBooked() {
            return totalBooked;
        }

        public String getSold_out() {
            return sold_out;
        }

        public String getDay_booking_open() {
            return day_booking_open;
        }

        public String getBalancesheet_id() {
            return balancesheet_id;
        }

        public boolean isPay() {
            return pay;
        }
    }

    /**
     * Holds the photo and title strings of one gallery item, as sent.
     */
    public static class Gallery implements Serializable {
        @SerializedName("gallery_photo")
        @Expose
        private String galleryPhoto;
        @SerializedName("gallery_title")
        @Expose
        private String galleryTitle;

        public String getGalleryPhoto() {
            return galleryPhoto;
        }

        public String getGalleryTitle() {
            return galleryTitle;
        }
    }
}
