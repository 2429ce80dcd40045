/*
 * Holds the parsed JSON reply that lists service providers with a position. Gson fills the outer
 * object's status, message and provider list, and turns each list entry into a
 * LocalServiceProvider. Neither class has setters, so fields are written only by deserialization
 * and read through the getters. Both classes implement Serializable, so a whole reply, list
 * entries included, can go through Java serialization. Gson leaves a field null when its key is
 * absent from the reply, so any getter may return null.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Service providers with a position, for the map.
 */
public class NearByServiceProviderResponse implements Serializable {
    /**
     * Null when the reply has no "local_service_provider" key, and an empty list for an empty JSON
     * array, so callers need both checks.
     */
    @SerializedName("local_service_provider")
    @Expose
    private List<LocalServiceProvider> localServiceProvider;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<LocalServiceProvider> getLocalServiceProvider() {
        return localServiceProvider;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public static class LocalServiceProvider implements Serializable {
        @SerializedName("service_provider_users_id")
        @Expose
        private String serviceProviderUsersId;
        @SerializedName("service_provider_name")
        @Expose
        private String serviceProviderName;
        @SerializedName("service_provider_address")
        @Expose
        private String serviceProviderAddress;
        @SerializedName("service_provider_email")
        @Expose
        private String serviceProviderEmail;
        @SerializedName("service_provider_phone")
        @Expose
        private String serviceProviderPhone;
        /**
         * Coordinates arrive as strings, so a map caller must parse them; for example,
         * Double.parseDouble("12.5") gives 12.5. A null or non-numeric value makes parseDouble
         * throw.
         */
        @SerializedName("service_provider_latitude")
        @Expose
        private String serviceProviderLatitude;
        @SerializedName("service_provider_logitude")
        @Expose
        private String serviceProviderLogitude;
        @SerializedName("service_provider_user_image")
        @Expose
        private String serviceProviderUserImage;
        @SerializedName("distance_in_km")
        @Expose
        private String distanceInKm;

        public String getServiceProviderUserId() {
            return serviceProviderUsersId;
        }

        public String getServiceProviderName() {
            return serviceProviderName;
        }

        public String getServiceProviderAddress() {
            return serviceProviderAddress;
        }

        public String getServiceProviderEmail() {
            return serviceProviderEmail;
        }

        public String getServiceProviderPhone() {
            return serviceProviderPhone;
        }

        public String getServiceProviderLatitude() {
            return serviceProviderLatitude;
        }

        public String getServiceProviderLogitude() {
            return serviceProviderLogitude;
        }

        public String getServiceProviderUserImage() {
            return serviceProviderUserImage;
        }

        public String getDistanceInKm() {
            return distanceInKm;
        }
    }

}
