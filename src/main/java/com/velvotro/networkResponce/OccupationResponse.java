/*
 * Holds a Gson-decoded member directory reply: status, message and a list of Occupation entries
 * whose eleven string fields are read through plain getters. Nothing is parsed or checked. Ids,
 * contact numbers and category values all stay strings exactly as the JSON gave them, and a
 * missing key yields null from its getter. Both the outer class and the entry type are
 * Serializable, so the whole reply can go through Java serialization together.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's members with their business details, for finding a member by profession.
 */
public class OccupationResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("occupation")
    @Expose
    private List<Occupation> occupation;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Occupation> getOccupation() {
        return occupation;
    }

    /**
     * One member's entry. The outer list is null, not empty, when the "occupation" key is absent.
     */
    public static class Occupation implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;
        @SerializedName("block_name")
        @Expose
        private String blockName;
        @SerializedName("unit_name")
        @Expose
        private String unitName;
        @SerializedName("designation")
        @Expose
        private String designation;
        @SerializedName("company_name")
        @Expose
        private String companyName;
        @SerializedName("company_contact_number")
        @Expose
        private String companyContactNumber;
        /**
         * Category and subcategory each arrive as a single string; nothing here splits them into
         * several values.
         */
        @SerializedName("business_categories")
        @Expose
        private String businessCategories;
        @SerializedName("business_categories_sub")
        @Expose
        private String businessCategoriesSub;
        /**
         * Only stored and returned; no matching against it happens in this class.
         */
        @SerializedName("search_keyword")
        @Expose
        private String searchKeyword;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getBlockName() {
            return blockName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getDesignation() {
            return designation;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyContactNumber() {
            return companyContactNumber;
        }

        public String getBusinessCategories() {
            return businessCategories;
        }

        public String getBusinessCategoriesSub() {
            return businessCategoriesSub;
        }

        public String getSearchKeyword() {
            return searchKeyword;
        }
    }
}
