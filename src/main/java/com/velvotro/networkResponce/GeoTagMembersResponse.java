/*
 * Turns the geo-tag reply into a list of GeoTagList entries. Each entry holds identity fields, a
 * company name, a plot address, plot coordinates and a radius distance, all as strings. The Java
 * field geoTagList reads the JSON key geo_tag, so the field can be renamed freely, but the
 * annotation must keep matching the server's key.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The geo-tagged members around a point (getgeoTag): each member's plot position and the
 * distance from the point asked about.
 */
public class GeoTagMembersResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("geo_tag")
    @Expose
    private List<GeoTagList> geoTagList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the held list itself; it is null when geo_tag is absent from the JSON.
     */
    public List<GeoTagList> getGeoTagList() {
        return geoTagList;
    }

    public static class GeoTagList implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("plot_address")
        @Expose
        private String plotAddress;
        /**
         * The JSON key keeps the spelling plot_lattitude and must match the server exactly. The
         * value is a string: Double.parseDouble("19.07") gives 19.07, while a null or empty value
         * throws.
         */
        @SerializedName("plot_lattitude")
        @Expose
        private String plotLattitude;
        @SerializedName("plot_longitude")
        @Expose
        private String plotLongitude;
        /**
         * A string, with no unit stated here. Parse it before comparing, since text order puts
         * "10" before "9".
         */
        @SerializedName("radius_distance")
        @Expose
        private String radiusDistance;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPlotAddress() {
            return plotAddress;
        }

        public String getPlotLattitude() {
            return plotLattitude;
        }

        public String getPlotLongitude() {
            return plotLongitude;
        }

        public String getRadiusDistance() {
            return radiusDistance;
        }
    }
}
