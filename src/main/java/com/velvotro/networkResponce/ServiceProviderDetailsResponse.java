/*
 * Gson model for a list of local service providers plus status and message. Each provider carries
 * identity and contact fields, coordinates, distance under two keys, rating figures, a KYC flag,
 * timing, open status, and an earlier rating and comment, every one of them a string. Only the
 * list, distance and previous comment have setters, so those are the values a caller can change
 * after parsing. SliderResponse reuses the nested provider type for its own list, so a key change
 * here alters both replies.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's local service providers near the member, with their ratings.
 */
public class ServiceProviderDetailsResponse implements Serializable {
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

    /**
     * Replaces the whole list reference; the previous list object itself is not modified.
     */
    public void setLocalServiceProvider(List<LocalServiceProvider> localServiceProvider) {
        this.localServiceProvider = localServiceProvider;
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
        @SerializedName("service_provider_category_name")
        @Expose
        private String serviceProviderCategoryName;
        @SerializedName("service_provider_address")
        @Expose
        private String serviceProviderAddress;
        @SerializedName("service_provider_email")
        @Expose
        private String serviceProviderEmail;
        @SerializedName("service_provider_phone")
        @Expose
        private String serviceProviderPhone;
        @SerializedName("service_provider_phone_view")
        @Expose
        private String serviceProviderPhoneView;
        @SerializedName("service_provider_latitude")
        @Expose
        private String serviceProviderLatitude;
        @SerializedName("service_provider_logitude")
        @Expose
        private String serviceProviderLogitude;
        @SerializedName("service_provider_user_image")
        @Expose
        private String serviceProviderUserImage;
        @SerializedName("service_provider_website")
        @Expose
        private String serviceProviderWebsite;
        @SerializedName("service_provider_desc")
        @Expose
        private String serviceProviderDesc;
        /**
         * average_rating and total_ratings are strings, so a caller must parse them, and handle
         * null or non-numeric text, before treating them as numbers.
         */
        @SerializedName("average_rating")
        @Expose
        private String averageRating;
        @SerializedName("total_ratings")
        @Expose
        private String totalRatings;
        /**
         * is_kyc is a string, not a boolean, so the class gives no meaning to its values and the
         * caller decides which text counts as true.
         */
        @SerializedName("is_kyc")
        @Expose
        private String isKyc;
        @SerializedName("timing")
        @Expose
        private String timing;
        @SerializedName("open_status")
        @Expose
        private String openStatus;
        /**
         * distance and distance_in_km are two separate keys stored as they arrive. setDistance
         * changes only distance, so after it is called the two may no longer agree.
         */
        @SerializedName("distance")
        @Expose
        private String distance;
        @SerializedName("distance_in_km")
        @Expose
        private String distanceInKm;
        /**
         * The comment has a setter but the rating does not, so a caller can update the comment in
         * place while the rating keeps its parsed value.
         */
        @SerializedName("user_previous_rating")
        @Expose
        private String userPreviousRating;
        @SerializedName("user_previous_comment")
        @Expose
        private String userPreviousComment;

        /**
         * Returns the field serviceProviderUsersId, read from key service_provider_users_id. The
         * getter name drops the s, so search by both spellings when tracing uses.
         */
        public String getServiceProviderUserId() {
            return serviceProviderUsersId;
        }

        public String getServiceProviderName() {
            return serviceProviderName;
        }

        public String getServiceProviderCategoryName() {
            return serviceProviderCategoryName;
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

        public String getServiceProviderPhoneView() {
            return serviceProviderPhoneView;
        }

        /**
         * Coordinates are read from service_provider_latitude and service_provider_logitude
         * exactly as spelled, and the getters keep the keys' underscores. Both are text that must
         * be parsed and may be null.
         */
        public String getService_provider_latitude() {
            return serviceProviderLatitude;
        }

        public String getService_provider_logitude() {
            return serviceProviderLogitude;
        }

        public String getServiceProviderUserImage() {
            return serviceProviderUserImage;
        }

        public String getServiceProviderWebsite() {
            return serviceProviderWebsite;
        }

        public String getServiceProviderDesc() {
            return serviceProviderDesc;
        }

        public String getAverageRating() {
            return averageRating;
        }

        public String getTotalRatings() {
            return totalRatings;
        }

        public String getIsKyc() {
            return isKyc;
        }

        public String getTiming() {
            return timing;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDistanceInKm() {
            return distanceInKm;
        }

        public String getUserPreviousRating() {
            return userPreviousRating;
        }

        public String getUserPreviousComment() {
            return userPreviousComment;
        }

        public void setUserPreviousComment(String userPreviousComment) {
            this.userPreviousComment = userPreviousComment;
        }
    }

}
