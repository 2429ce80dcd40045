/*
 * Holds the server's answer for the offer category list as parsed by Gson: a status code, then a
 * data object with a success flag and the categories. Every level implements Serializable so the
 * whole tree can be placed in an Intent or Bundle; a nested class without it would make that fail.
 */
package com.velvotro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The offer categories (getOfferCategoryList).
 */
public class CategoryListResponse implements Serializable {
    /**
     * A boxed Integer, so a missing status key stays null rather than reading as 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        @SerializedName("success")
        @Expose
        private Boolean success;
        /**
         * Gson leaves this null, not empty, when the JSON has no category_list key, and
         * OfferCategoryAdapter calls size() on it, so check for null before building the adapter.
         */
        @SerializedName("category_list")
        @Expose
        private List<CategoryList> categoryList;

        public Boolean getSuccess() {
            return success;
        }

        public List<CategoryList> getCategoryList() {
            return categoryList;
        }
    }

    /**
     * One category: its name is shown as text and its image string is handed to
     * Tools.displayImage.
     */
    public static class CategoryList implements Serializable {
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_name")
        @Expose
        private String categoryName;
        @SerializedName("category_image")
        @Expose
        private String categoryImage;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryImage() {
            return categoryImage;
        }
    }
}
