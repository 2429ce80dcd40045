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

    @SerializedName("trx_id")
    private String trx_id;
    @SerializedName("is_voice_otp")
    private boolean isVoiceOtp;
    @SerializedName("is_email_otp")
    private boolean isEmailOtp;
    @SerializedName("available_balance")
    private String availableBalance;

    /**
     * The login OTP request's reference: "user_" followed by the member's user id.
     */
    public String getTrx_id() {
        return trx_id;
    }

    public boolean isVoiceOtp() {
        return isVoiceOtp;
    }

    public boolean isEmailOtp() {
        return isEmailOtp;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    /**
     * The status as words: the message, which the server fills for every status.
     */
    public String getStatusMsg() {
        return message;
    }

    public String getMsg() {
        return message;
    }

    // timeline notification deletes also answer a code ("200" when done)
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
