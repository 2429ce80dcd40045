/*
 * Reads the reply to a submitted quiz score: a status, a message and the winning points, all as
 * strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a quiz game's submitted score (KBG.KBGNewActivity).
 */
public class KBGSubmitResultResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Text, not a number; a missing key leaves it null.
     */
    @SerializedName("winning_point")
    @Expose
    private String winningPoint;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getWinningPoint() {
        return winningPoint;
    }
}
