/*
 * Gson turns the complain_category array into ComplainCategoryResult pairs of category id and
 * name, along with the call's status and message.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The complaint categories of the society.
 */
public class ComplainCategoryResponce implements Serializable {
    @SerializedName("complain_category")
    @Expose
    private List<ComplainCategoryResult> complainCategoryResultList;
    /**
     * The message key lands in a field named msg, read through getMsg; the field name does not
     * matter to Gson because the annotation fixes the key.
     */
    @SerializedName("message")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private String status;

    public List<ComplainCategoryResult> getComplainCategoryResultList() {
        return complainCategoryResultList;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public static class ComplainCategoryResult implements Serializable {
        /**
         * Ids are strings, so compare them with equals rather than ==.
         */
        @SerializedName("complaint_category_id")
        @Expose
        private String complainCatId;
        @SerializedName("category_name")
        @Expose
        private String complainCatName;

        public String getComplainCatId() {
            return complainCatId;
        }

        public String getComplainCatName() {
            return complainCatName;
        }
    }
}
