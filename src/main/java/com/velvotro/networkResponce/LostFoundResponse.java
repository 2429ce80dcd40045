/*
 * Gson parses the lost-and-found reply into this class: a list of items plus the reply's message
 * and status, all read through getters. Each Lostfound is one post with its poster, text, image,
 * date and type. Every value stays a String, including lost_found_type_int, so a caller comparing
 * types numerically must parse it first.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's lost and found items.
 */
public class LostFoundResponse implements Serializable {
    /**
     * Null when the key is missing; when present, the list keeps the server's order.
     */
    @SerializedName("lostfound")
    @Expose
    private List<Lostfound> lostfound;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<Lostfound> getLostfound() {
        return lostfound;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public static class Lostfound implements Serializable {
        /**
         * The Java name lostFoundId differs from the key lost_found_master_id, and the getter
         * follows the Java name; only the key string governs parsing.
         */
        @SerializedName("lost_found_master_id")
        @Expose
        private String lostFoundId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("lost_found_title")
        @Expose
        private String lostFoundTitle;
        @SerializedName("lost_found_description")
        @Expose
        private String lostFoundDescription;
        /**
         * No default is set, so a missing key yields null rather than an empty string, and image
         * handling must cope with null.
         */
        @SerializedName("lost_found_image")
        @Expose
        private String lostFoundImage;
        @SerializedName("lost_found_date")
        @Expose
        private String lostFoundDate;
        /**
         * Two type fields arrive side by side; the class keeps both as sent and never checks that
         * they agree.
         */
        @SerializedName("lost_found_type")
        @Expose
        private String lostFoundType;
        @SerializedName("lost_found_type_int")
        @Expose
        private String lost_found_type_int;

        public String getLostFoundId() {
            return lostFoundId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getLostFoundTitle() {
            return lostFoundTitle;
        }

        public String getLostFoundDescription() {
            return lostFoundDescription;
        }

        public String getLostFoundImage() {
            return lostFoundImage;
        }

        public String getLostFoundDate() {
            return lostFoundDate;
        }

        public String getLostFoundType() {
            return lostFoundType;
        }

        public String getLost_found_type_int() {
            return lost_found_type_int;
        }
    }
}
