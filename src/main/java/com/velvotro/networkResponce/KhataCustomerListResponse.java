/*
 * Gson fills this reply from the JSON keys named in @SerializedName, and the app reads it back
 * through getters. Every amount and date arrives as a String, so any arithmetic or sorting needs
 * the caller to parse it first. Only Customer has setters, for name, mobile, address and due date,
 * so a listed customer can be changed in place. Its id and balance have no setters and keep what
 * the server sent.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The khata book's customers (getCustomer) with the unit's total advance and total due.
 */
public class KhataCustomerListResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stored as text exactly as sent; Gson's String adapter also accepts a JSON number and keeps
     * its digits, so 1250.50 becomes "1250.50".
     */
    @SerializedName("total_advance")
    @Expose
    private String totalAdvance;
    @SerializedName("total_due")
    @Expose
    private String totalDue;
    /**
     * Null, not an empty list, when the reply has no "customer" key, so callers must check before
     * iterating.
     */
    @SerializedName("customer")
    @Expose
    private List<Customer> customer;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalAdvance() {
        return totalAdvance;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public List<Customer> getCustomer() {
        return customer;
    }

    /**
     * Static so Gson can create it without an outer instance, and Serializable so the customer
     * list survives Java serialization of the outer object.
     */
    public static class Customer implements Serializable {
        @SerializedName("finbook_customer_id")
        @Expose
        private String finbookCustomerId;
        @SerializedName("customer_name")
        @Expose
        private String customerName;
        @SerializedName("customer_mobile")
        @Expose
        private String customerMobile;
        @SerializedName("customer_address")
        @Expose
        private String customerAddress;
        @SerializedName("due_date")
        @Expose
        private String due_date;
        @SerializedName("balance")
        @Expose
        private String balance;

        public String getFinbookCustomerId() {
            return finbookCustomerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public String getBalance() {
            return balance;
        }
    }
}
