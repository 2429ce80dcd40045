/*
 * Wraps a status, a message and a list of LoginResponse.Emergency entries read from the
 * "emergency" key, reusing that nested type rather than defining its own.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The member's emergency contacts (getEmergencyContact).
 */
public class EmergencyContactResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("emergency")
    @Expose
    private List<LoginResponse.Emergency> emergency;

    public List<LoginResponse.Emergency> getEmergency() {
        return emergency;
    }

    /**
     * Replaces the list reference itself; the caller's list is stored as given, so later changes
     * made through either reference show in both.
     */
    public void setEmergency(List<LoginResponse.Emergency> emergency) {
        this.emergency = emergency;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
