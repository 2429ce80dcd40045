/*
 * Gson fills this ledger reply, and the app reads it only through getters; nothing here computes a
 * balance. The data nests three deep: the reply holds the summary and messages, each Tansaction is
 * one ledger entry, and each BillPhoto is one image attached to an entry. Amounts stay Strings, so
 * a caller combining credit_amount and debit_amount must parse them itself.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A khata customer's ledger (getTransaction): due date and balance, the reminder text, and the transactions with their
 * bill photos.
 */
public class KhataTransactionResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("due_date")
    @Expose
    private String dueDate;

    @SerializedName("payment_reminder_msg")
    @Expose
    private String paymentReminderMsg;

    @SerializedName("view_msg")
    @Expose
    private String viewMsg;

    /**
     * The key string must stay exactly as written, because Gson matches names case-sensitively and
     * leaves the field null when no key fits.
     */
    @SerializedName("due_blanace")
    @Expose
    private String dueBlanace;

    /**
     * A primitive, so an absent or null "is_due" leaves it false, and a caller cannot tell a
     * missing flag from an explicit false.
     */
    @SerializedName("is_due")
    @Expose
    private boolean due;

    /**
     * Null when the key is absent; when present, Gson keeps the entries in the order of the JSON
     * array.
     */
    @SerializedName("tansaction")
    @Expose
    private List<Tansaction> tansaction;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getPaymentReminderMsg() {
        return paymentReminderMsg;
    }

    public String getViewMsg() {
        return viewMsg;
    }

    public String getDueBlanace() {
        return dueBlanace;
    }

    public boolean isDue() {
        return due;
    }

    public List<Tansaction> getTansaction() {
        return tansaction;
    }

    public static class Tansaction implements Serializable {
        @SerializedName("finbook_passbook_id")
        @Expose
        private String finbookPassbookId;

        @SerializedName("credit_amount")
        @Expose
        private String creditAmount;

        @SerializedName("debit_amount")
        @Expose
        private String debitAmount;

        @SerializedName("remark")
        @Expose
        private String remark;

        /**
         * Both this and deleted_date are kept as raw text, and the class never filters entries by
         * them, so a caller that hides removed entries must check them itself.
         */
        @SerializedName("active_status")
        @Expose
        private String activeStatus;

        @SerializedName("deleted_date")
        @Expose
        private String deleted_date;

        @SerializedName("msg_date_view")
        @Expose
        private String msgDateView;

        @SerializedName("created_date")
        @Expose
        private String createdDate;

        /**
         * Null when an entry has no "bill_photo" key; each element is parsed with the BillPhoto
         * type declared below.
         */
        @SerializedName("bill_photo")
        @Expose
        private List<BillPhoto> billPhoto;

        public String getFinbookPassbookId() {
            return finbookPassbookId;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public String getDebitAmount() {
            return debitAmount;
        }

        public String getRemark() {
            return remark;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public String getDeleted_date() {
            return deleted_date;
        }

        public String getMsgDateView() {
            return msgDateView;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public List<BillPhoto> getBillPhoto() {
            return billPhoto;
        }
    }

    /**
     * Declared beside Tansaction rather than inside it; both are static members of the outer
     * class, so Tansaction names it directly and Gson builds it without any outer instance.
     */
    public static class BillPhoto implements Serializable {
        @SerializedName("finbook_bill_photo_id")
        @Expose
        private String finbookBillPhotoId;

        /**
         * Holds whatever string the server sends for the image; the class neither builds nor
         * checks a URL from it.
         */
        @SerializedName("bill_photo")
        @Expose
        private String billPhoto;

        public String getFinbookBillPhotoId() {
            return finbookBillPhotoId;
        }

        public String getBillPhoto() {
            return billPhoto;
        }
    }
}
