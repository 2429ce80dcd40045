/*
 * Carries the details of an offline payment report as plain string and flag properties, with no
 * logic of its own. String fields start as empty strings, so a getter returns null only if a
 * caller passed null to the setter, and both flags start false. It is Serializable and holds only
 * strings and booleans, so an instance can be put whole into an Intent extra.
 */
package com.velvotro.payment;

import java.io.Serializable;

/**
 * What a bill, maintenance or penalty screen hands to AlreadyPaymentDoneActivity to report an offline payment. Ids
 * the caller does not set stay "" (each is sent as a part).
 */
public class AlreadyPaymentDonePayload implements Serializable {
    private String requestType = "";

    private String paidFor = "";

    private String transactionAmount = "";

    /**
     * Held as text like the other amounts, so any comparison with the amount the user enters has
     * to parse both first.
     */
    private String minimumAmount = "";

    private String balanceSheetId = "";

    private String billMasterId = "";

    private String receivedBillId = "";

    private String maintenanceId = "";

    private String receivedMaintenanceId = "";

    private String penaltyId = "";

    /**
     * Defaults to false, as does maintenance; this class does not tie either flag to the string
     * fields, so callers must keep them consistent.
     */
    private boolean customAmount;

    private boolean maintenance;

    public String getRequestType() {
        return requestType;
    }

    /**
     * Setters accept null and store it; the empty-string default covers only fields that are never
     * set.
     */
    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getPaidFor() {
        return paidFor;
    }

    public void setPaidFor(String paidFor) {
        this.paidFor = paidFor;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getBalanceSheetId() {
        return balanceSheetId;
    }

    public void setBalanceSheetId(String balanceSheetId) {
        this.balanceSheetId = balanceSheetId;
    }

    public String getBillMasterId() {
        return billMasterId;
    }

    public void setBillMasterId(String billMasterId) {
        this.billMasterId = billMasterId;
    }

    public String getReceivedBillId() {
        return receivedBillId;
    }

    public void setReceivedBillId(String receivedBillId) {
        this.receivedBillId = receivedBillId;
    }

    public String getMaintenanceId() {
        return maintenanceId;
    }

    public void setMaintenanceId(String maintenanceId) {
        this.maintenanceId = maintenanceId;
    }

    public String getReceivedMaintenanceId() {
        return receivedMaintenanceId;
    }

    public void setReceivedMaintenanceId(String receivedMaintenanceId) {
        this.receivedMaintenanceId = receivedMaintenanceId;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public boolean isCustomAmount() {
        return customAmount;
    }

    public void setCustomAmount(boolean customAmount) {
        this.customAmount = customAmount;
    }

    public boolean isMaintenance() {
        return maintenance;
    }

    public void setMaintenance(boolean maintenance) {
        this.maintenance = maintenance;
    }
}
