/*
 * Holds a Gson-decoded list of penalties and a status string. Each Penalty carries its amount with
 * and without GST, the CGST, SGST and IGST parts with their matching *_lbl_view strings, and
 * payment and invoice details. It also has a list of PenaltyImg wrappers beside a single
 * penaltyPhoto string. Each getter sits right after its field, unlike the other responses, but
 * Gson binding depends only on the annotations. There is no message field, unlike most replies
 * shown here.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PenaltyResponse implements Serializable {
    // FIELDS
    @SerializedName("penalty")
    @Expose
    private List<Penalty> penalty;

    public List<Penalty> getPenalty() {
        return penalty;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }


    /**
     * Wraps one image string per object because each element of "penalty_imgs" is decoded as an
     * object with a "penalty_img" key, not as a bare string. Gson needs this shape to decode that
     * array.
     */
    public static class PenaltyImg implements Serializable {
        // FIELDS PenaltyImg
        @SerializedName("penalty_img")
        @Expose
        private String penaltyImg;

        public String getPenaltyImg() {
            return penaltyImg;
        }

    }

    /**
     * One penalty. All amounts stay strings as sent, so no total is derived here. A caller summing
     * penalty_amount over several entries must parse each one first.
     */
    public static class Penalty implements Serializable {
        // FIELDS Penalty
        @SerializedName("amount_without_gst")
        @Expose
        private String amountWithoutGST;

        public String getAmountWithoutGST() {
            return amountWithoutGST;
        }

        @SerializedName("balancesheet_id")
        @Expose
        private String balancesheetId;

        public String getBalancesheetId() {
            return balancesheetId;
        }

        @SerializedName("cgst_amount")
        @Expose
        private String cgstAmount;

        public String getCgstAmount() {
            return cgstAmount;
        }

        @SerializedName("cgst_lbl_view")
        @Expose
        private String cgst_lbl_view;

        public String getCgst_lbl_view() {
            return cgst_lbl_view;
        }

        @SerializedName("igst_amount")
        @Expose
        private String igstAmount;

        public String getIgstAmount() {
            return igstAmount;
        }

        @SerializedName("igst_lbl_view")
        @Expose
        private String igst_lbl_view;

        public String getIgst_lbl_view() {
            return igst_lbl_view;
        }

        @SerializedName("invoice_url")
        @Expose
        private String invoiceUrl;

        public String getInvoiceUrl() {
            return invoiceUrl;
        }

        /**
         * is_taxble and taxble_type are kept as strings and never turned into flags here. The key
         * strings must match the JSON exactly, or Gson leaves the fields null.
         */
        @SerializedName("is_taxble")
        @Expose
        private String isTaxble;

        public String getIsTaxble() {
            return isTaxble;
        }

        /**
         * The raw status string; nothing here maps it to paid or unpaid.
         */
        @SerializedName("paid_status")
        @Expose
        private String paidStatus;

        public String getPaidStatus() {
            return paidStatus;
        }

        @SerializedName("payment_request_id")
        @Expose
        private String payment_request_id;

        public String getPayment_request_id() {
            return payment_request_id;
        }

        @SerializedName("penalty_amount")
        @Expose
        private String penaltyAmount;

        public String getPenaltyAmount() {
            return penaltyAmount;
        }

        @SerializedName("penalty_amount_view")
        @Expose
        private String penaltyAmountView;

        public String getPenaltyAmountView() {
            return penaltyAmountView;
        }

        @SerializedName("penalty_date")
        @Expose
        private String penaltyDate;

        public String getPenaltyDate() {
            return penaltyDate;
        }

        @SerializedName("penalty_id")
        @Expose
        private String penaltyId;

        public String getPenaltyId() {
            return penaltyId;
        }

        /**
         * Null when the key is absent, so check before iterating. penaltyPhoto below is a separate
         * single string and is not filled from this list.
         */
        @SerializedName("penalty_imgs")
        @Expose
        private List<PenaltyImg> penaltyImgs;

        public List<PenaltyImg> getPenaltyImgs() {
            return penaltyImgs;
        }

        @SerializedName("penalty_name")
        @Expose
        private String penaltyName;

        public String getPenaltyName() {
            return penaltyName;
        }

        @SerializedName("penalty_photo")
        @Expose
        private String penaltyPhoto;

        public String getPenaltyPhoto() {
            return penaltyPhoto;
        }

        @SerializedName("sgst_amount")
        @Expose
        private String sgstAmount;

        public String getSgstAmount() {
            return sgstAmount;
        }

        @SerializedName("sgst_lbl_view")
        @Expose
        private String sgst_lbl_view;

        public String getSgst_lbl_view() {
            return sgst_lbl_view;
        }

        @SerializedName("taxble_type")
        @Expose
        private String taxbleType;

        public String getTaxbleType() {
            return taxbleType;
        }

        /**
         * Primitive boolean, so a missing key reads as false and cannot be told apart from an
         * explicit false.
         */
        @SerializedName("already_request")
        @Expose
        private boolean already_request;

        public boolean isAlready_request() {
            return already_request;
        }

    }
}
