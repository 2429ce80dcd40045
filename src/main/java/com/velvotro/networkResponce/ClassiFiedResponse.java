/*
 * Gson reads the classified_category array into ClassifiedCategory entries of id and name, next to
 * status and message. Both the outer class and the entry offer two getter names for one field, so
 * either spelling returns the same value.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The classified categories.
 */
public class ClassiFiedResponse implements Serializable {
    @SerializedName("classified_category")
    @Expose
    private List<ClassifiedCategory> classifiedCategory;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Null if the key is absent.
     */
    public List<ClassifiedCategory> getClassifiedCategory() {
        return classifiedCategory;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same field as getMessage, under a second name.
     */
    public String getMsg() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    public static class ClassifiedCategory implements Serializable {
        @SerializedName("classified_category_id")
        @Expose
        private String classifiedCategoryId;
        @SerializedName("classified_category_name")
        @Expose
        private String classifiedCategoryName;

        public String getClassifiedCategoryId() {
            return classifiedCategoryId;
        }

        public String getClassifiedCategoryName() {
            return classifiedCategoryName;
        }

        /**
         * Same value as getClassifiedCategoryName; both read one field.
         */
        public String getClassified_category_name() {
            return classifiedCategoryName;
        }
    }
}
