/*
 * Bundles what a checkout needs to record one payment: what it is for, the amounts, the ids of the
 * bill, maintenance, penalty, event or facility booking, and the wallet options. It has only plain
 * getters and setters, except that setPaymentCustomAmount overwrites the payment amount. Unlike
 * AlreadyPaymentDonePayload, its String fields start as null, so any getter can return null for a
 * value the caller never set. Being Serializable with only string and boolean fields, an instance
 * can travel whole in an Intent extra or a Bundle, as PaymentInfoFragment does with its arguments.
 */
package com.velvotro.payment;

import java.io.Serializable;

/**
 * What a screen hands to the checkout (PaymentFetchDataActivity): what is paid for, the amount, and the ids the server records the payment against.
 */
public class PaymentPayload implements Serializable {
    /**
     * The fields fall into groups: payment kind and labels, amounts, record ids, event and
     * facility booking details, the payer's name, and wallet use.
     */
    private String paymentTypeFor;

    private String paymentFor;

    /**
     * The text PaymentInfoFragment shows for what the payment was for.
     */
    private String paymentForName;

    private String paymentDesc;

    /**
     * The amount as text; setPaymentCustomAmount replaces it, so after that call this field no
     * longer holds the original amount.
     */
    private String paymentAmount;

    private String paymentDiscount;

    private String paymentDiscountAmount;

    private String paymentLateFee;

    /**
     * Separate from paymentAmount: setCustomAmount writes here, while setPaymentCustomAmount
     * writes paymentAmount and leaves this field alone.
     */
    private String customAmount;

    private String maintenanceAmount;

    private String paymentBalanceSheetId;

    private String paymentBillId;

    private String paymentReceivedBillId;

    private String paymentMaintenanceId;

    private String paymentReceivedMaintenanceId;

    private String paymentReceivedId;

    private String penaltyId;

    private String eventId;

    private String eventDayId;

    private String month;

    private String bookedDate;

    private String facilityId;

    private String facilityName;

    private String facilityType;

    /**
     * Head counts are held as text, like the amounts, so arithmetic on them needs parsing first.
     */
    private String person;

    private String totalAdult;

    private String totalChild;

    private String totalGuest;

    /**
     * The start and end times and the selected ids are each a single String; how several values
     * are packed into one is decided outside this class.
     */
    private String bookingStartTimeDays;

    private String bookingEndTimeDays;

    private String bookingSelectedIds;

    private String userName;

    /**
     * The wallet balance, the amount taken from it and the useWalletBalance flag are independent
     * fields; nothing here keeps walletAmountUsed within walletAmount or ties it to the flag, so
     * callers keep them consistent.
     */
    private String walletAmount;

    private String walletAmountUsed;

    /**
     * Defaults to false, so the wallet is not used unless a caller switches it on.
     */
    private boolean useWalletBalance;

    public String getPaymentTypeFor() {
        return paymentTypeFor;
    }

    public void setPaymentTypeFor(String paymentTypeFor) {
        this.paymentTypeFor = paymentTypeFor;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public String getPaymentForName() {
        return paymentForName;
    }

    public void setPaymentForName(String paymentForName) {
        this.paymentForName = paymentForName;
    }

    public String getPaymentDesc() {
        return paymentDesc;
    }

    public void setPaymentDesc(String paymentDesc) {
        this.paymentDesc = paymentDesc;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getPaymentDiscount() {
        return paymentDiscount;
    }

    public String getPaymentDiscountAmount() {
        return paymentDiscountAmount;
    }

    public void setPaymentDiscountAmount(String paymentDiscountAmount) {
        this.paymentDiscountAmount = paymentDiscountAmount;
    }

    public String getPaymentLateFee() {
        return paymentLateFee;
    }

    public void setPaymentLateFee(String paymentLateFee) {
        this.paymentLateFee = paymentLateFee;
    }

    public String getCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(String customAmount) {
        this.customAmount = customAmount;
    }

    public String getMaintenanceAmount() {
        return maintenanceAmount;
    }

    public String getPaymentBalanceSheetId() {
        return paymentBalanceSheetId;
    }

    public void setPaymentBalanceSheetId(String paymentBalanceSheetId) {
        this.paymentBalanceSheetId = paymentBalanceSheetId;
    }

    public String getPaymentBillId() {
        return paymentBillId;
    }

    public void setPaymentBillId(String paymentBillId) {
        this.paymentBillId = paymentBillId;
    }

    public String getPaymentReceivedBillId() {
        return paymentReceivedBillId;
    }

    public void setPaymentReceivedBillId(String paymentReceivedBillId) {
        this.paymentReceivedBillId = paymentReceivedBillId;
    }

    public String getPaymentMaintenanceId() {
        return paymentMaintenanceId;
    }

    public void setPaymentMaintenanceId(String paymentMaintenanceId) {
        this.paymentMaintenanceId = paymentMaintenanceId;
    }

    public String getPaymentReceivedMaintenanceId() {
        return paymentReceivedMaintenanceId;
    }

    public void setPaymentReceivedMaintenanceId(String paymentReceivedMaintenanceId) {
        this.paymentReceivedMaintenanceId = paymentReceivedMaintenanceId;
    }

    public void setPaymentReceivedId(String paymentReceivedId) {
        this.paymentReceivedId = paymentReceivedId;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventDayId() {
        return eventDayId;
    }

    public void setEventDayId(String eventDayId) {
        this.eventDayId = eventDayId;
    }

    public String getMonth() {
        return month;
    }

    public String getBookedDate() {
        return bookedDate;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public String getFacilityType() {
        return facilityType;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setTotalAdult(String totalAdult) {
        this.totalAdult = totalAdult;
    }

    public void setTotalChild(String totalChild) {
        this.totalChild = totalChild;
    }

    public void setTotalGuest(String totalGuest) {
        this.totalGuest = totalGuest;
    }

    public String getBookingStartTimeDays() {
        return bookingStartTimeDays;
    }

    public String getBookingEndTimeDays() {
        return bookingEndTimeDays;
    }

    public String getBookingSelectedIds() {
        return bookingSelectedIds;
    }

    public String getUserName() {
        return userName;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    public String getWalletAmountUsed() {
        return walletAmountUsed;
    }

    public void setWalletAmountUsed(String walletAmountUsed) {
        this.walletAmountUsed = walletAmountUsed;
    }

    public boolean isUseWalletBalance() {
        return useWalletBalance;
    }

    public void setUseWalletBalance(boolean useWalletBalance) {
        this.useWalletBalance = useWalletBalance;
    }

    /**
     * A custom (part) payment: the amount typed is the amount paid now.
     */
    public void setPaymentCustomAmount(String paymentCustomAmount) {
        // Example: with paymentAmount "1000" and a typed part payment of "400", getPaymentAmount
        // returns "400" after this call and the 1000 is no longer in this object, so read it first
        // if it is still needed.
        this.paymentAmount = paymentCustomAmount;
    }
}
