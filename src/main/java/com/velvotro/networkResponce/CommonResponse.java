package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The server's plain answer: a status code and a message.
 */
public class CommonResponse implements Serializable {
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

    @SerializedName("reminder_id")
    @Expose
    private String reminderId;

    public String getReminderId() {
        return reminderId;
    }

    // group chat answers (createGroup, addMoreMember): an error flag (1 = refused) and its message
    @SerializedName("err_flag")
    @Expose
    private int errFlag;
    @SerializedName("err_message")
    @Expose
    private String errMessage;

    public int getErrFlag() {
        return errFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    // the address of a file the call stored (a fireChat group's picture)
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
