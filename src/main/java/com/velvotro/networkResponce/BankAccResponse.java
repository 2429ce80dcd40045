/*
 * Gson turns the getBankList reply into a success flag, a message and a list of accounts, each
 * mapped onto the nested ListData type by the JSON keys in its annotations. Both classes are
 * Serializable, so a parsed reply, accounts included, can be written with Java serialization.
 * Nothing here checks or changes the values after parsing.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's bank accounts (getBankList): a success flag, a message and the accounts.
 */
public class BankAccResponse implements Serializable {
    /**
     * The JSON key "success" fills a field named status; as a primitive boolean it reads false
     * when the key is missing, so a missing flag looks the same as a failure.
     */
    @SerializedName("success")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The "bank" array fills data; the list is null, not empty, when the key is absent.
     */
    @SerializedName("bank")
    @Expose
    private List<ListData> data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ListData> getData() {
        return data;
    }

    /**
     * One account per element; every field, account number and ifsc and swift codes included, is
     * held as a string exactly as sent, with no format checks.
     */
    public static class ListData implements Serializable {
        @SerializedName("bank_id")
        @Expose
        private String bankId;
        @SerializedName("account_holder")
        @Expose
        private String accountHolder;
        @SerializedName("account_number")
        @Expose
        private String accountNumber;
        @SerializedName("account_type")
        @Expose
        private String accountType;
        @SerializedName("bank_name")
        @Expose
        private String bankName;
        @SerializedName("bank_branch")
        @Expose
        private String bankBranch;
        @SerializedName("ifsc_code")
        @Expose
        private String ifscCode;
        @SerializedName("swift_code")
        @Expose
        private String swiftCode;
        @SerializedName("other_remark")
        @Expose
        private String otherRemark;

        public String getBankId() {
            return bankId;
        }

        public String getAccountHolder() {
            return accountHolder;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountType() {
            return accountType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public String getOtherRemark() {
            return otherRemark;
        }
    }
}
