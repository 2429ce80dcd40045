/*
 * Maps one facility's detail response. Its fields sit at the top level beside status and message
 * rather than in a nested object, and a list of photo entries comes with them.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One facility: its details, rules and photos.
 */
public class FacilityFullDetailsResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("facility_name")
    @Expose
    private String facilityName;
    @SerializedName("facility_description")
    @Expose
    private String facilityDescription;
    /**
     * The rules come as one text value, not a list.
     */
    @SerializedName("facility_rules")
    @Expose
    private String facilityRules;
    /**
     * The amount is text as sent, so any charge calculation has to parse it first.
     */
    @SerializedName("facility_amount")
    @Expose
    private String facilityAmount;
    /**
     * Each entry wraps one photo string, and the list is null when the key is missing.
     */
    @SerializedName("facility_photos")
    @Expose
    private List<FacilityPhoto> facilityPhotos;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFacilityDescription() {
        return facilityDescription;
    }

    public String getFacilityRules() {
        return facilityRules;
    }

    public String getFacilityAmount() {
        return facilityAmount;
    }

    public List<FacilityPhoto> getFacilityPhotos() {
        return facilityPhotos;
    }

    /**
     * A wrapper with only a photo string, so each object in the JSON array maps onto it directly.
     */
    public static class FacilityPhoto implements Serializable {
        @SerializedName("photo")
        @Expose
        private String photo;

        public String getPhoto() {
            return photo;
        }
    }
}
