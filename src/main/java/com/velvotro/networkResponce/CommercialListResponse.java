/*
 * Gson maps the commercial_users array into CommercialUser entries with id, full name and mobile,
 * beside the call's status and message. The list can be replaced after parsing through
 * setCommercialUsers, while the entries have only getters.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The commercial (staff) logins of the member's unit (getCommercialUserList).
 */
public class CommercialListResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null if the key is absent; the getter and the setter share this reference, with no copy
     * either way.
     */
    @SerializedName("commercial_users")
    @Expose
    private List<CommercialUser> commercialUsers;

    public List<CommercialUser> getCommercialUsers() {
        return commercialUsers;
    }

    public void setCommercialUsers(List<CommercialUser> commercialUsers) {
        this.commercialUsers = commercialUsers;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable, so the entries go along when the outer object is serialized; the mobile is
     * kept as text, which keeps leading zeros.
     */
    public static class CommercialUser implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;

        public String getUserId() {
            return userId;
        }

        @SerializedName("user_full_name")
        @Expose
        private String userFullName;

        public String getUserFullName() {
            return userFullName;
        }

        @SerializedName("user_mobile")
        @Expose
        private String userMobile;

        public String getUserMobile() {
            return userMobile;
        }

    }
}
