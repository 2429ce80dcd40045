/*
 * Wraps a status, a message and one list of EmergencyNumber rows that holds society and member
 * entries together; each row's user_id is the only thing that tells them apart.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's and the member's emergency numbers.
 */
public class EmergencyResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The list is null when the key is missing.
     */
    @SerializedName("emergency_number")
    @Expose
    private List<EmergencyNumber> emergencyNumber;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<EmergencyNumber> getEmergencyNumber() {
        return emergencyNumber;
    }
}
