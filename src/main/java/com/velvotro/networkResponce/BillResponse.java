/*
 * Gson maps a bill listing reply onto these classes: top-level status, message and paid and
 * remaining totals, a list of Bill entries, and inside each Bill a list of LastBill entries.
 * Fields are matched to JSON only by their SerializedName keys, so a Java field can be renamed
 * without changing parsing, while editing a key breaks it. Amounts and dates arrive as strings,
 * often twice, as a raw value and a separate _view key, and nothing here converts or checks them.
 * Bill alone has setters, for its two id fields.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Getters sit beside their fields; Gson ignores declaration order and reads only the annotated
 * keys.
 */
public class BillResponse implements Serializable {
    // FIELDS
    @SerializedName("bill")
    @Expose
    private List<Bill> bill;

    public List<Bill> getBill() {
        return bill;
    }

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * paid_bill and remaining_bill are strings; callers that do arithmetic must parse them, and a
     * missing key leaves null.
     */
    @SerializedName("paid_bill")
    @Expose
    private String paid_bill;

    public String getPaid_bill() {
        return paid_bill;
    }

    @SerializedName("remaining_bill")
    @Expose
    private String remaining_bill;

    public String getRemaining_bill() {
        return remaining_bill;
    }

    /**
     * Unlike the boolean success flag of BankAccResponse, status here is text, so callers compare
     * its string value.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }


    /**
     * The only type here with setters: billMasterId and receiveBillId can be overwritten after
     * Gson fills them, while every other field is set only by parsing.
     */
    public static class Bill implements Serializable {
        // FIELDS Bill
        public void setBillMasterId(java.lang.String billMasterId) {
            this.billMasterId = billMasterId;
        }

        public void setReceiveBillId(java.lang.String receiveBillId) {
            this.receiveBillId = receiveBillId;
        }

        @SerializedName("adjustment_note")
        @Expose
        private String adjustment_note;

        public String getAdjustment_note() {
            return adjustment_note;
        }

        @SerializedName("amount_without_gst_view")
        @Expose
        private String amount_without_gst_view;

        public String getAmount_without_gst_view() {
            return amount_without_gst_view;
        }

        @SerializedName("balance_sheet_id")
        @Expose
        private String balanceSheetId;

        public String getBalanceSheetId() {
            return balanceSheetId;
        }

        @SerializedName("bill_category_name")
        @Expose
        private String billCategoryName;

        public String getBillCategoryName() {
            return billCategoryName;
        }

        @SerializedName("bill_description")
        @Expose
        private String billDescription;

        public String getBillDescription() {
            return billDescription;
        }

        @SerializedName("bill_end_date")
        @Expose
        private String billEndDate;

        public String getBillEndDate() {
            return billEndDate;
        }

        /**
         * The annotation must match the server's key spelling, bill_genrate_date, letter for
         * letter, or this field stays null.
         */
        @SerializedName("bill_genrate_date")
        @Expose
        private String billGenrateDate;

        public String getBillGenrateDate() {
            return billGenrateDate;
        }

        @SerializedName("bill_late_fees")
        @Expose
        private String billLateFees;

        public String getBillLateFees() {
            return billLateFees;
        }

        @SerializedName("bill_master_id")
        @Expose
        private String billMasterId;

        public String getBillMasterId() {
            return billMasterId;
        }

        @SerializedName("bill_name")
        @Expose
        private String billName;

        public String getBillName() {
            return billName;
        }

        @SerializedName("bill_no")
        @Expose
        private String billNo;

        public String getBillNo() {
            return billNo;
        }

        @SerializedName("bill_payment_date")
        @Expose
        private String billPaymentDate;

        public String getBillPaymentDate() {
            return billPaymentDate;
        }

        @SerializedName("bill_payment_type")
        @Expose
        private String billPaymentType;

        public String getBillPaymentType() {
            return billPaymentType;
        }

        @SerializedName("bill_amount_view")
        @Expose
        private String bill_amount_view;

        public String getBill_amount_view() {
            return bill_amount_view;
        }

        /**
         * The cgst, sgst and igst amounts each have a matching _lbl_view key; no tax total is
         * computed from them here.
         */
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

        @SerializedName("current_unit_read")
        @Expose
        private String currentUnitRead;

        public String getCurrentUnitRead() {
            return currentUnitRead;
        }

        @SerializedName("discount_amount")
        @Expose
        private String discount_amount;

        public String getDiscount_amount() {
            return discount_amount;
        }

        @SerializedName("discount_per")
        @Expose
        private String discount_per;

        public String getDiscount_per() {
            return discount_per;
        }

        /**
         * fixed_charge and fixed_charge_view are separate keys; neither is derived from the other,
         * so both must come from the server.
         */
        @SerializedName("fixed_charge")
        @Expose
        private String fixed_charge;

        public String getFixed_charge() {
            return fixed_charge;
        }

        @SerializedName("fixed_charge_view")
        @Expose
        private String fixed_charge_view;

        public String getFixed_charge_view() {
            return fixed_charge_view;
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
        private String invoice_url;

        public String getInvoice_url() {
            return invoice_url;
        }

        /**
         * is_taxble is a string, not a boolean, so callers test its text; taxble_type is likewise
         * raw text.
         */
        @SerializedName("is_taxble")
        @Expose
        private String isTaxble;

        public String getIsTaxble() {
            return isTaxble;
        }

        /**
         * Null when the bill has no last_bill array; its elements use LastBill, which is declared
         * on BillResponse, not inside Bill.
         */
        @SerializedName("last_bill")
        @Expose
        private List<LastBill> lastBill;

        public List<LastBill> getLastBill() {
            return lastBill;
        }

        @SerializedName("minimum_paid_request_amount")
        @Expose
        private String minimumPaidRequestAmount;

        public String getMinimumPaidRequestAmount() {
            return minimumPaidRequestAmount;
        }

        @SerializedName("minimum_charge_message")
        @Expose
        private String minimum_charge_message;

        public String getMinimum_charge_message() {
            return minimum_charge_message;
        }

        /**
         * Readings, unit count and unit price arrive as separate strings; this class computes
         * nothing from them.
         */
        @SerializedName("no_of_unit")
        @Expose
        private String noOfUnit;

        public String getNoOfUnit() {
            return noOfUnit;
        }

        /**
         * The key is read as spelled, paybale_amount, alongside a separate paybale_amount_view
         * with its own value.
         */
        @SerializedName("paybale_amount")
        @Expose
        private String paybale_amount;

        public String getPaybale_amount() {
            return paybale_amount;
        }

        @SerializedName("paybale_amount_view")
        @Expose
        private String paybale_amount_view;

        public String getPaybale_amount_view() {
            return paybale_amount_view;
        }

        @SerializedName("payment_request_id")
        @Expose
        private String payment_request_id;

        public String getPayment_request_id() {
            return payment_request_id;
        }

        @SerializedName("previous_reading_date")
        @Expose
        private String previousReadingDate;

        public String getPreviousReadingDate() {
            return previousReadingDate;
        }

        @SerializedName("previous_unit")
        @Expose
        private String previousUnit;

        public String getPreviousUnit() {
            return previousUnit;
        }

        /**
         * Gson fills this from receive_bill_id, but setReceiveBillId can replace it later, so the
         * value may differ from the reply.
         */
        @SerializedName("receive_bill_id")
        @Expose
        private String receiveBillId;

        public String getReceiveBillId() {
            return receiveBillId;
        }

        @SerializedName("receive_bill_receipt_photo")
        @Expose
        private String receiveBillReceiptPhoto;

        public String getReceiveBillReceiptPhoto() {
            return receiveBillReceiptPhoto;
        }

        @SerializedName("receive_bill_status")
        @Expose
        private String receiveBillStatus;

        public String getReceiveBillStatus() {
            return receiveBillStatus;
        }

        @SerializedName("receive_bill_status_view")
        @Expose
        private String receive_bill_status_view;

        public String getReceive_bill_status_view() {
            return receive_bill_status_view;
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

        @SerializedName("sub_amount_view")
        @Expose
        private String sub_amount_view;

        public String getSub_amount_view() {
            return sub_amount_view;
        }

        @SerializedName("taxble_type")
        @Expose
        private String taxbleType;

        public String getTaxbleType() {
            return taxbleType;
        }

        @SerializedName("unit_photo")
        @Expose
        private String unitPhoto;

        public String getUnitPhoto() {
            return unitPhoto;
        }

        @SerializedName("unit_price")
        @Expose
        private String unitPrice;

        public String getUnitPrice() {
            return unitPrice;
        }

        @SerializedName("unit_reading_date")
        @Expose
        private String unit_reading_date;

        public String getUnit_reading_date() {
            return unit_reading_date;
        }

        @SerializedName("user_late_fee")
        @Expose
        private String user_late_fee;

        public String getUser_late_fee() {
            return user_late_fee;
        }

        /**
         * This and the three booleans below are primitives, so a missing key reads as false rather
         * than null.
         */
        @SerializedName("already_request")
        @Expose
        private boolean already_request;

        public boolean isAlready_request() {
            return already_request;
        }

        @SerializedName("late_fee_applied")
        @Expose
        private boolean lateFeeApplied;

        public boolean isLateFeeApplied() {
            return lateFeeApplied;
        }

        @SerializedName("minimum_charge_applied")
        @Expose
        private boolean minimum_charge_applied;

        public boolean isMinimum_charge_applied() {
            return minimum_charge_applied;
        }

        @SerializedName("pay")
        @Expose
        private boolean pay;

        public boolean isPay() {
            return pay;
        }

    }

    /**
     * Filled from each Bill's last_bill array; it holds ids, month and unit count as strings, with
     * no parsing.
     */
    public static class LastBill implements Serializable {
        // FIELDS LastBill
        @SerializedName("bill_master_id")
        @Expose
        private String billMasterId;

        public String getBillMasterId() {
            return billMasterId;
        }

        @SerializedName("bill_month")
        @Expose
        private String bill_month;

        public String getBill_month() {
            return bill_month;
        }

        @SerializedName("no_of_unit")
        @Expose
        private String no_of_unit;

        public String getNo_of_unit() {
            return no_of_unit;
        }

        /**
         * Uses the same receive_bill_id key as Bill's receiveBillId under a different Java name;
         * only the annotation matters for parsing.
         */
        @SerializedName("receive_bill_id")
        @Expose
        private String receive_bill_id;

        public String getReceive_bill_id() {
            return receive_bill_id;
        }

    }
}
