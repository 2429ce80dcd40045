/*
 * Gson model extending CommonResponse with a list of societies and a take_request_society flag.
 * Each society carries id, name, address, base URL and api key strings, two booleans read from
 * JSON, and a clicked flag that no annotation maps.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The societies of a city (getSociety): each with its own server's base URL and api key, and whether its members log
 * in through Firebase phone sign-in.
 */
public class SocietyResponse extends CommonResponse {
    @SerializedName("society")
    private List<Society> society;
    /**
     * Read as a JSON boolean; when the key is absent Gson leaves it false, the same as an explicit
     * false.
     */
    @SerializedName("take_request_society")
    private boolean take_request_society;

    public List<Society> getSociety() {
        return society;
    }

    public boolean isTake_request_society() {
        return take_request_society;
    }

    public static class Society {
        @SerializedName("society_id")
        private String societyId;
        @SerializedName("society_name")
        private String societyName;
        @SerializedName("society_address")
        private String societyAddress;
        @SerializedName("society_base_url")
        private String societyBaseUrl;
        @SerializedName("api_key")
        private String apiKey;
        /**
         * isFirebase and is_society also default to false when their keys are missing, so a caller
         * cannot tell an absent key from false.
         */
        @SerializedName("is_firebase")
        private boolean isFirebase;
        @SerializedName("is_society")
        private boolean is_society;
        private boolean clicked;

        public String getSocietyId() {
            return societyId;
        }

        public String getSocietyName() {
            return societyName;
        }

        public String getSocietyAddress() {
            return societyAddress;
        }

        public String getSocietyBaseUrl() {
            return societyBaseUrl;
        }

        public String getApiKey() {
            return apiKey;
        }

        public boolean isFirebase() {
            return isFirebase;
        }

        public boolean isIs_society() {
            return is_society;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }
    }
}
