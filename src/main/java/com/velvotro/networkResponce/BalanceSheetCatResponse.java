/*
 * Gson fills this reply from JSON: a status, a message and a list of balance sheet entries, each
 * mapped onto the nested Balancesheet type. The JSON keys in the annotations decide the mapping,
 * not the Java names. The Gson built in RestClient does not exclude fields lacking @Expose, so
 * those annotations do not change parsing through it.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's balance sheets (PDF files) the member may see.
 */
public class BalanceSheetCatResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not empty, when the reply has no balancesheet key, so callers must check before
     * iterating.
     */
    @SerializedName("balancesheet")
    @Expose
    private List<Balancesheet> balancesheet;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Balancesheet> getBalancesheet() {
        return balancesheet;
    }

    /**
     * One sheet per element; every field, created_date included, is kept as raw text, so no date
     * parsing or URL checking happens here.
     */
    public static class Balancesheet implements Serializable {
        @SerializedName("balancesheet_name")
        @Expose
        private String balancesheetName;
        @SerializedName("file_name")
        @Expose
        private String fileName;
        @SerializedName("created_by")
        @Expose
        private String createdBy;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        /**
         * Filled from balance_sheet_pdf, a key separate from file_name; the two are never derived
         * from each other here.
         */
        @SerializedName("balance_sheet_pdf")
        @Expose
        private String balanceSheetPDF;

        public String getBalancesheetName() {
            return balancesheetName;
        }

        public String getFileName() {
            return fileName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getBalanceSheetPDF() {
            return balanceSheetPDF;
        }
    }
}
