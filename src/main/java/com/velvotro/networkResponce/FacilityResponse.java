/*
 * Maps the facility list response: a status, a message and a list of Facility summaries, each
 * holding an id, name, description, photo and amount as strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's facilities the members can book.
 */
public class FacilityResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("facility")
    @Expose
    private List<Facility> facility;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Facility> getFacility() {
        return facility;
    }

    public static class Facility implements Serializable {
        /**
         * facilityId is the only identifier here; FacilityFullDetailsResponse has no id field, so
         * code that fetches details has to keep this value itself.
         */
        @SerializedName("facility_id")
        @Expose
        private String facilityId;
        @SerializedName("facility_name")
        @Expose
        private String facilityName;
        @SerializedName("facility_description")
        @Expose
        private String facilityDescription;
        /**
         * Holds a single photo string, where the full details response gives a list.
         */
        @SerializedName("facility_photo")
        @Expose
        private String facilityPhoto;
        /**
         * Uses the same "facility_amount" key as the details response, and it is kept as text in
         * both.
         */
        @SerializedName("facility_amount")
        @Expose
        private String facilityAmount;

        public String getFacilityId() {
            return facilityId;
        }

        public String getFacilityName() {
            return facilityName;
        }

        public String getFacilityDescription() {
            return facilityDescription;
        }

        public String getFacilityPhoto() {
            return facilityPhoto;
        }

        public String getFacilityAmount() {
            return facilityAmount;
        }
    }
}
