/*
 * Holds a parsed maintenance reply as Gson maps it: a list of maintenance entries, a paid total, a
 * remaining total and a status string. Each entry is a nested Maintenance object, and every value
 * in it is a String, so amounts and dates arrive unparsed and callers convert them. Neither class
 * has a setter, so values are filled only by deserialization. Both classes are Serializable, so a
 * parsed reply can be passed on whole through Java serialization.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MaintenanceResponse implements Serializable {
    // FIELDS
    @SerializedName("maintenance")
    @Expose
    private List<Maintenance> maintenance;

    public List<Maintenance> getMaintenance() {
        return maintenance;
    }

    /**
     * Both totals arrive as strings in whatever format the server sends and are not computed from
     * the entries in the list.
     */
    @SerializedName("paid_maintenance")
    @Expose
    private String paid_maintenance;

    public String getPaid_maintenance() {
        return paid_maintenance;
    }

    @SerializedName("remaining_maintenance")
    @Expose
    private String remaining_maintenance;

    public String getRemaining_maintenance() {
        return remaining_maintenance;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }


    /**
     * One maintenance entry; any key the reply omits leaves its field null.
     */
    public static class Maintenance implements Serializable {
        // FIELDS Maintenance
        @SerializedName("created_date")
        @Expose
        private String createdDate;

        public String getCreatedDate() {
            return createdDate;
        }

        /**
         * The amount is raw text, so parse it before doing arithmetic; a blank or non-numeric
         * value makes Double.parseDouble throw NumberFormatException.
         */
        @SerializedName("maintenance_amount")
        @Expose
        private String maintenanceAmount;

        public String getMaintenanceAmount() {
            return maintenanceAmount;
        }

        @SerializedName("offer_message")
        @Expose
        private String offer_message;

        public String getOffer_message() {
            return offer_message;
        }

        @SerializedName("partial_amount")
        @Expose
        private String partial_amount;

        public String getPartial_amount() {
            return partial_amount;
        }

        /**
         * The status and its _view form are separate keys; nothing here derives one from the
         * other, so each can be null on its own.
         */
        @SerializedName("receive_maintenance_status")
        @Expose
        private String receiveMaintenanceStatus;

        public String getReceiveMaintenanceStatus() {
            return receiveMaintenanceStatus;
        }

        @SerializedName("receive_maintenance_status_view")
        @Expose
        private String receive_maintenance_status_view;

        public String getReceive_maintenance_status_view() {
            return receive_maintenance_status_view;
        }

        /**
         * Ids and the bill number are kept as strings, so compare them with equals rather than as
         * numbers.
         */
        @SerializedName("balance_sheet_id")
        @Expose
        private String balanceSheetId;

        public String getBalanceSheetId() {
            return balanceSheetId;
        }

        @SerializedName("bill_no")
        @Expose
        private String billNo;

        public String getBillNo() {
            return billNo;
        }

        @SerializedName("maintenance_name")
        @Expose
        private String maintenanceName;

        public String getMaintenanceName() {
            return maintenanceName;
        }

        @SerializedName("maintenance_id")
        @Expose
        private String maintenance_id;

        public String getMaintenance_id() {
            return maintenance_id;
        }

        @SerializedName("receive_maintenance_id")
        @Expose
        private String receiveMaintenanceId;

        public String getReceiveMaintenanceId() {
            return receiveMaintenanceId;
        }

    }
}
