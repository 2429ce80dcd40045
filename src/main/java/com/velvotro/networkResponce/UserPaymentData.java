/*
 * Gson model for an account summary reply: status and message, plus company address, company logo,
 * penalty due and an identity card QR code value. Gson fills every field from its SerializedName
 * key. The four detail fields also have setters, so a caller can change them after parsing.
 * Serializable lets the object be passed between screens.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The member's account summary: unpaid penalty and company details (userDetail).
 */
public class UserPaymentData implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("company_address")
    @Expose
    private String companyAddress;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    @SerializedName("company_logo")
    @Expose
    private String companyLogo;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    /**
     * The JSON key must match the server's "deu_penalty" exactly, because a different key leaves
     * the field null after parsing.
     */
    @SerializedName("deu_penalty")
    @Expose
    private String deu_penalty;

    public String getDeu_penalty() {
        return deu_penalty;
    }

    public void setDeu_penalty(String deu_penalty) {
        this.deu_penalty = deu_penalty;
    }

    @SerializedName("icard_qr_code")
    @Expose
    private String icardQrCode;

    public String getIcardQrCode() {
        return icardQrCode;
    }

    public void setIcardQrCode(String icardQrCode) {
        this.icardQrCode = icardQrCode;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
