/*
 * Gson maps the classified_sub_category array into ClassifiedSubCategory entries of id and name,
 * along with status and message. Paired getters return the same field under two names.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The sub categories of a classified category.
 */
public class ClassiFiedSubcategoryResponse implements Serializable {
    @SerializedName("classified_sub_category")
    @Expose
    private List<ClassifiedSubCategory> classifiedSubCategory;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<ClassifiedSubCategory> getClassifiedSubCategory() {
        return classifiedSubCategory;
    }

    /**
     * Returns the same list reference as getClassifiedSubCategory, not a copy; edits made through
     * either show in both.
     */
    public List<ClassifiedSubCategory> getClassifiedSubCategories() {
        return classifiedSubCategory;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Another name for getMessage; both read the one message field.
     */
    public String getMsg() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    /**
     * Serializable like the outer class, so a serialized response keeps its entries.
     */
    public static class ClassifiedSubCategory implements Serializable {
        @SerializedName("classified_sub_category_id")
        @Expose
        private String classifiedSubCategoryId;
        @SerializedName("classified_sub_category_name")
        @Expose
        private String classifiedSubCategoryName;

        public String getClassifiedSubCategoryId() {
            return classifiedSubCategoryId;
        }

        public String getClassifiedSubCategoryName() {
            return classifiedSubCategoryName;
        }
    }
}
