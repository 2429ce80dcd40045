package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The member's session as the server answers a login (only the parts the profile reads: the emergency contacts).
 */
public class LoginResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class Emergency implements Serializable {
        @SerializedName("emergency_contact_id")
        @Expose
        private String emergencyContactId;
        @SerializedName("person_name")
        @Expose
        private String personName;
        @SerializedName("person_mobile")
        @Expose
        private String personMobile;
        @SerializedName("relation")
        @Expose
        private String relation;

        public String getEmergencyContactId() {
            return emergencyContactId;
        }

        public String getPersonName() {
            return personName;
        }

        public String getPersonMobile() {
            return personMobile;
        }

        public String getRelation() {
            return relation;
        }
    }
}
