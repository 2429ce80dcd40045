/*
 * One emergency contact row as Gson reads it. Every field is a string exactly as sent, and with no
 * setters the values change only through parsing.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One emergency number: the society's own (no user id) or one the member added.
 */
public class EmergencyNumber implements Serializable {
    @SerializedName("emergency_contact_id")
    @Expose
    private String emergencyContactId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * The field keeps the JSON key's name. A null or absent user_id is the mark the class doc
     * gives for a society number, and nothing here tests for it.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;

    public String getEmergencyContactId() {
        return emergencyContactId;
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUser_id() {
        return user_id;
    }
}
