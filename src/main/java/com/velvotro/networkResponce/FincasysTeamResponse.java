/*
 * Holds the support-contact reply that Gson fills from JSON: a call status and message, contact
 * strings for phone, alternate phone, email, website and hours, and a list of Team entries that
 * each carry a name and a designation. Every value stays a raw String, and nothing here checks or
 * formats it.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The platform support desk: its numbers, email, website and working hours, and the team members.
 */
public class FincasysTeamResponse implements Serializable {
    /**
     * Any key absent from the JSON leaves its field null; no defaults are supplied.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("alt_mobile")
    @Expose
    private String altMobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("working_hours")
    @Expose
    private String workingHours;
    @SerializedName("team")
    @Expose
    private List<Team> team;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAltMobile() {
        return altMobile;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    /**
     * Returns the deserialized list itself, not a copy, so it is null when the team key is
     * missing, and a caller's edits change this response.
     */
    public List<Team> getTeam() {
        return team;
    }

    public static class Team implements Serializable {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("designation")
        @Expose
        private String designation;

        public String getName() {
            return name;
        }

        public String getDesignation() {
            return designation;
        }
    }
}
