/*
 * Gson parses one maintenance bill into this class: base, discounted and payable amounts with
 * their _view texts, the GST split, late fees, the rules for custom or partial payment, and the
 * receipts already recorded. Nothing here computes; every amount is a String exactly as the server
 * sent it, and the class only returns it. Fields sit next to their getters, and there are no
 * setters, so a parsed object never changes. The four flags are primitives, so an absent key reads
 * as false, while absent strings and the receipt list read as null.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaintenanceDetailsResponse implements Serializable {
    // FIELDS
    @SerializedName("accept_custom_amount")
    @Expose
    private boolean accept_custom_amount;

    public boolean getAccept_custom_amount() {
        return accept_custom_amount;
    }

    @SerializedName("amount_without_gst")
    @Expose
    private String amountWithoutGst;

    public String getAmountWithoutGst() {
        return amountWithoutGst;
    }

    @SerializedName("balancesheet_id")
    @Expose
    private String balancesheetId;

    public String getBalancesheetId() {
        return balancesheetId;
    }

    /**
     * CGST, SGST and IGST arrive as three separate strings. Nothing here sums them or checks them
     * against gst, so values such as "90", "90" and "0" come back unchanged.
     */
    @SerializedName("cgst_amount")
    @Expose
    private String cgstAmount;

    public String getCgstAmount() {
        return cgstAmount;
    }

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    @SerializedName("custom_amount_error_message")
    @Expose
    private String customAmountErrorMessage;

    public String getCustomAmountErrorMessage() {
        return customAmountErrorMessage;
    }

    /**
     * The _view variants stand beside the raw values, and the class stores both untouched, so the
     * caller decides which one to display and which one to compute with.
     */
    @SerializedName("discount_amount")
    @Expose
    private String discount_amount;

    public String getDiscount_amount() {
        return discount_amount;
    }

    @SerializedName("discount_amount_view")
    @Expose
    private String discount_amount_view;

    public String getDiscount_amount_view() {
        return discount_amount_view;
    }

    @SerializedName("discount_per")
    @Expose
    private String discount_per;

    public String getDiscount_per() {
        return discount_per;
    }

    @SerializedName("end_date")
    @Expose
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    @SerializedName("gst")
    @Expose
    private String gst;

    public String getGst() {
        return gst;
    }

    @SerializedName("igst_amount")
    @Expose
    private String igstAmount;

    public String getIgstAmount() {
        return igstAmount;
    }

    /**
     * The field isPay maps "is_pay" and is read through getIsPay. Gson binds to the field, not the
     * getter, so renaming the getter does not affect parsing.
     */
    @SerializedName("is_pay")
    @Expose
    private boolean isPay;

    public boolean getIsPay() {
        return isPay;
    }

    /**
     * A String, unlike the boolean flags, so a caller must compare its text rather than test it as
     * true or false.
     */
    @SerializedName("is_taxble")
    @Expose
    private String isTaxble;

    public String getIsTaxble() {
        return isTaxble;
    }

    @SerializedName("late_fee_view")
    @Expose
    private String lateFeeView;

    public String getLateFeeView() {
        return lateFeeView;
    }

    /**
     * late_fees, late_fees_amount, maintenance_late_fees and late_fee_view are four independent
     * keys. The class keeps each as sent and never relates them to each other or to the boolean
     * late_fee_applicable_in_maintenace.
     */
    @SerializedName("late_fees")
    @Expose
    private String lateFees;

    public String getLateFees() {
        return lateFees;
    }

    @SerializedName("late_fees_amount")
    @Expose
    private String late_fees_amount;

    public String getLate_fees_amount() {
        return late_fees_amount;
    }

    @SerializedName("maintenance_description")
    @Expose
    private String maintenanceDescription;

    public String getMaintenanceDescription() {
        return maintenanceDescription;
    }

    @SerializedName("maintenance_id")
    @Expose
    private String maintenanceId;

    public String getMaintenanceId() {
        return maintenanceId;
    }

    @SerializedName("maintenance_name")
    @Expose
    private String maintenanceName;

    public String getMaintenanceName() {
        return maintenanceName;
    }

    @SerializedName("maintenance_late_fees")
    @Expose
    private String maintenance_late_fees;

    public String getMaintenance_late_fees() {
        return maintenance_late_fees;
    }

    /**
     * The key strings must match the reply exactly, spelling included, because Gson matches
     * case-sensitively and leaves a field null when no key fits.
     */
    @SerializedName("maintence_amount")
    @Expose
    private String maintenceAmount;

    public String getMaintenceAmount() {
        return maintenceAmount;
    }

    @SerializedName("maintence_amount_after_discount")
    @Expose
    private String maintence_amount_after_discount;

    public String getMaintence_amount_after_discount() {
        return maintence_amount_after_discount;
    }

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * This is the first of three separate minimums, with minimumPaidRequestAmount and
     * minimum_pay_amount; none of them is compared with any amount in this class.
     */
    @SerializedName("minimum_custom_amount")
    @Expose
    private String minimumCustomAmount;

    public String getMinimumCustomAmount() {
        return minimumCustomAmount;
    }

    @SerializedName("minimum_paid_request_amount")
    @Expose
    private String minimumPaidRequestAmount;

    public String getMinimumPaidRequestAmount() {
        return minimumPaidRequestAmount;
    }

    @SerializedName("minimum_pay_amount")
    @Expose
    private String minimum_pay_amount;

    public String getMinimum_pay_amount() {
        return minimum_pay_amount;
    }

    @SerializedName("original_maintenance_amount")
    @Expose
    private String original_maintenance_amount;

    public String getOriginal_maintenance_amount() {
        return original_maintenance_amount;
    }

    @SerializedName("payment_type")
    @Expose
    private String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    @SerializedName("payment_request_id")
    @Expose
    private String payment_request_id;

    public String getPayment_request_id() {
        return payment_request_id;
    }

    /**
     * Null when the key is missing and empty when the server sends []; a caller should treat both
     * as no receipts. Gson keeps the array's order.
     */
    @SerializedName("receipt")
    @Expose
    private List<Receipt> receipt;

    public List<Receipt> getReceipt() {
        return receipt;
    }

    @SerializedName("receive_maintenance_date")
    @Expose
    private String receiveMaintenanceDate;

    public String getReceiveMaintenanceDate() {
        return receiveMaintenanceDate;
    }

    @SerializedName("receive_maintenance_id")
    @Expose
    private String receiveMaintenanceId;

    public String getReceiveMaintenanceId() {
        return receiveMaintenanceId;
    }

    @SerializedName("receive_maintenance_status")
    @Expose
    private String receiveMaintenanceStatus;

    public String getReceiveMaintenanceStatus() {
        return receiveMaintenanceStatus;
    }

    @SerializedName("received_amount")
    @Expose
    private String received_amount;

    public String getReceived_amount() {
        return received_amount;
    }

    @SerializedName("sgst_amount")
    @Expose
    private String sgstAmount;

    public String getSgstAmount() {
        return sgstAmount;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    @SerializedName("taxble_type")
    @Expose
    private String taxbleType;

    public String getTaxbleType() {
        return taxbleType;
    }

    @SerializedName("total_payble_amount")
    @Expose
    private String total_payble_amount;

    public String getTotal_payble_amount() {
        return total_payble_amount;
    }

    @SerializedName("total_payble_amount_view")
    @Expose
    private String total_payble_amount_view;

    public String getTotal_payble_amount_view() {
        return total_payble_amount_view;
    }

    @SerializedName("your_discount_on_full_amount")
    @Expose
    private String your_discount_on_full_amount;

    public String getYour_discount_on_full_amount() {
        return your_discount_on_full_amount;
    }

    @SerializedName("already_request")
    @Expose
    private boolean already_request;

    public boolean isAlready_request() {
        return already_request;
    }

    @SerializedName("late_fee_applicable_in_maintenace")
    @Expose
    private boolean late_fee_applicable_in_maintenace;

    public boolean isLate_fee_applicable_in_maintenace() {
        return late_fee_applicable_in_maintenace;
    }


    /**
     * Static so Gson can create receipts without an outer instance, and Serializable so the
     * receipt list goes along when the bill is serialized.
     */
    public static class Receipt implements Serializable {
        // FIELDS Receipt
        @SerializedName("payment_mode")
        @Expose
        private String paymentMode;

        public String getPaymentMode() {
            return paymentMode;
        }

        /**
         * The amount is text, so summing receipts means parsing each one; new
         * BigDecimal("500.00").add(new BigDecimal("250")) gives 750.00.
         */
        @SerializedName("receipt_amount")
        @Expose
        private String receiptAmount;

        public String getReceiptAmount() {
            return receiptAmount;
        }

        /**
         * The date text is kept as sent, and its format is not fixed here, so a caller that parses
         * it must know the server's format.
         */
        @SerializedName("receipt_date")
        @Expose
        private String receiptDate;

        public String getReceiptDate() {
            return receiptDate;
        }

    }
}
