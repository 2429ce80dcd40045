/*
 * Holds a Gson-decoded transaction list. Unlike the other responses here, its status is a
 * primitive int, so an absent key reads as 0 and a status that cannot be read as a number makes
 * decoding fail. Each Transaction keeps amount, purpose, date and mode as raw strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's online transactions (getOnlineTransaction): status 1 with the list.
 */
public class OnlineTransactionResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("transaction")
    @Expose
    private List<Transaction> transaction;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Transaction> getTransaction() {
        return transaction;
    }

    public static class Transaction implements Serializable {
        /**
         * Gson matches the key string exactly, so changing the spelling inside the annotation
         * would leave this field null. The Java field name can change freely.
         */
        @SerializedName("transection_amount")
        @Expose
        private String transectionAmount;
        @SerializedName("payment_for_name")
        @Expose
        private String paymentForName;
        @SerializedName("transection_date")
        @Expose
        private String transectionDate;
        @SerializedName("payment_mode")
        @Expose
        private String paymentMode;

        public String getTransectionAmount() {
            return transectionAmount;
        }

        public String getPaymentForName() {
            return paymentForName;
        }

        public String getTransectionDate() {
            return transectionDate;
        }

        public String getPaymentMode() {
            return paymentMode;
        }
    }
}
