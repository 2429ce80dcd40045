/*
 * Holds the status and message Gson reads from the server's reply to a new comment or reply;
 * either field stays null if its key is absent.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a new discussion comment or reply.
 */
public class AddReplyCommentResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
