/*
 * Deserializes the gallery reply into a list of Event objects, each with its own list of Gallery
 * photo entries. None of the fields carry @Expose, so a Gson instance that excludes unexposed
 * fields would not read them. Dates and photo references stay plain strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The society's photo gallery, grouped by event.
 */
public class GalleryResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("event")
    private List<Event> event;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Event> getEvent() {
        return event;
    }

    /**
     * Every nested type is Serializable, so a whole Event can go through Java serialization
     * together with its photos.
     */
    public static class Event implements Serializable {
        @SerializedName("event_id")
        private String eventId;
        @SerializedName("event_title")
        private String eventTitle;
        @SerializedName("event_date")
        private String eventDate;
        /**
         * This is null when the event has no gallery key; an empty JSON array gives an empty list
         * instead.
         */
        @SerializedName("gallery")
        private List<Gallery> gallery;

        public String getEventId() {
            return eventId;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public String getEventDate() {
            return eventDate;
        }

        public List<Gallery> getGallery() {
            return gallery;
        }
    }

    public static class Gallery implements Serializable {
        @SerializedName("gallery_id")
        private String galleryId;
        /**
         * Kept exactly as the server sends it; this class neither builds a full URL nor checks the
         * value.
         */
        @SerializedName("gallery_photo")
        private String galleryPhoto;
        @SerializedName("gallery_title")
        private String galleryTitle;
        @SerializedName("upload_date")
        private String uploadDate;

        public String getGalleryId() {
            return galleryId;
        }

        public String getGalleryPhoto() {
            return galleryPhoto;
        }

        public String getGalleryTitle() {
            return galleryTitle;
        }

        public String getUploadDate() {
            return uploadDate;
        }
    }
}
