/*
 * Deserializes a status, a message and a list of Gatekeeper entries. Each entry holds an id, a
 * name, a profile picture reference, a mobile number, a chat status and message text. Every value
 * is a raw string that is neither parsed nor validated.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The society's gatekeepers a member can call or chat with, with the last message of each chat.
 */
public class GatekeeperListResponse implements Serializable {
    @SerializedName("gatekeeper")
    @Expose
    private List<Gatekeeper> gatekeeper;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public List<Gatekeeper> getGatekeeper() {
        return gatekeeper;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Serializable like the outer class, so a single gatekeeper can be handed on by itself through
     * Java serialization.
     */
    public static class Gatekeeper implements Serializable {
        @SerializedName("emp_id")
        @Expose
        private String empId;
        @SerializedName("emp_name")
        @Expose
        private String empName;
        @SerializedName("emp_profile")
        @Expose
        private String empProfile;
        /**
         * The mobile number is kept as sent, without formatting or checks.
         */
        @SerializedName("emp_mobile")
        @Expose
        private String emp_mobile;
        /**
         * This is a string, not a boolean or an enum, so callers compare it as text. A missing key
         * gives null.
         */
        @SerializedName("chat_status")
        @Expose
        private String chat_status;
        /**
         * Null when msg_data is absent, so any display of it has to allow for that.
         */
        @SerializedName("msg_data")
        @Expose
        private String msg_data;

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpProfile() {
            return empProfile;
        }

        public String getEmp_mobile() {
            return emp_mobile;
        }

        public String getChat_status() {
            return chat_status;
        }

        public String getMsg_data() {
            return msg_data;
        }
    }
}
