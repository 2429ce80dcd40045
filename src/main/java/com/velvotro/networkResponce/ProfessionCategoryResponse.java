/*
 * Gson response model holding a status, a message and a two-level tree of categories. Each
 * category has an id, an industry name and a list of sub categories, and each sub category carries
 * only a name. Gson fills every field from the JSON key in its @SerializedName. A key the server
 * leaves out stays null, so a missing list comes back as null rather than as an empty list.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The business categories (industries) with their sub categories, for a member's profession.
 */
public class ProfessionCategoryResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("category")
    @Expose
    private List<Category> category;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Category> getCategory() {
        return category;
    }

    /**
     * Nested and static, so Gson can build it without an outer instance. It is Serializable like
     * its parent, so the whole tree can go through Java serialization.
     */
    public static class Category implements Serializable {
        @SerializedName("category_id")
        @Expose
        private String categoryId;
        @SerializedName("category_industry")
        @Expose
        private String categoryIndustry;
        @SerializedName("sub_category")
        @Expose
        private List<SubCategory> subCategory;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryIndustry() {
            return categoryIndustry;
        }

        public List<SubCategory> getSubCategory() {
            return subCategory;
        }
    }

    public static class SubCategory implements Serializable {
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }
}
