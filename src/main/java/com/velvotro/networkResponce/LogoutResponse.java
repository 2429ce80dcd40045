package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a logout: a status and a message, and the member's login details the app keeps after logging out of
 * a society whose stored record is bad.
 */
public class LogoutResponse extends CommonResponse {
    @SerializedName("user_details")
    @Expose
    private UserDetails userDetails;

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public static class UserDetails implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String iD;
        @SerializedName("user_mobile")
        @Expose
        private String mobile;
        @SerializedName("country_code")
        @Expose
        private String countryCode;
        @SerializedName("user_full_name")
        @Expose
        private String userName;

        public String getID() {
            return iD;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getUserName() {
            return userName;
        }
    }
}
