/*
 * Gson model for a list of classified listings: a reply with status, message and listed_items.
 * Each ListedItem holds the seller, the ad text, category and sub-category, price, location, date
 * added and images. Every value is a String or a list of strings, and no field has a setter, so
 * objects change only through deserialization. Several getters read the same field under a second
 * name, so code using either naming style gets the same value.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The member's own classified items.
 */
public class MyClassifiedItemsResponse implements Serializable {
    /**
     * Null when the reply has no listed_items key, so check it before taking its size.
     */
    @SerializedName("listed_items")
    @Expose
    private List<ListedItem> listedItems;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<ListedItem> getListedItems() {
        return listedItems;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the same message field as getMessage.
     */
    public String getMsg() {
        return message;
    }

    public String getStatus() {
        return status;
    }


    /**
     * One listed item; any key missing from the reply leaves its field null.
     */
    public static class ListedItem implements Serializable {
        @SerializedName("classified_master_id")
        @Expose
        private String classifiedMasterId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("user_mobile")
        @Expose
        private String userMobile;
        @SerializedName("classified_add_title")
        @Expose
        private String classifiedAddTitle;
        @SerializedName("classified_brand_name")
        @Expose
        private String classifiedBrandName;
        @SerializedName("classified_manufacturing_year")
        @Expose
        private String classifiedManufacturingYear;
        /**
         * Expected price and manufacturing year are raw strings, so parse them before doing
         * arithmetic or sorting by number.
         */
        @SerializedName("classified_expected_price")
        @Expose
        private String classifiedExpectedPrice;
        @SerializedName("classified_describe_selling")
        @Expose
        private String classifiedDescribeSelling;
        @SerializedName("classified_features")
        @Expose
        private String classifiedFeatures;
        @SerializedName("classified_category_id")
        @Expose
        private String classifiedCategoryId;
        @SerializedName("classified_category_name")
        @Expose
        private String classifiedCategoryName;
        @SerializedName("classified_sub_category_id")
        @Expose
        private String classifiedSubCategoryId;
        @SerializedName("classified_sub_category_name")
        @Expose
        private String classifiedSubCategoryName;
        @SerializedName("product_type")
        @Expose
        private String productType;
        @SerializedName("location")
        @Expose
        private String location;
        @SerializedName("item_added_date")
        @Expose
        private String itemAddedDate;
        /**
         * imageUrl, imageUrlOld and images are three separate keys; nothing here picks one or
         * fills one from another, so callers choose which to show and check each for null.
         */
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        @SerializedName("image_url_old")
        @Expose
        private String imageUrlOld;
        @SerializedName("images")
        @Expose
        private List<String> images;

        public String getClassifiedMasterId() {
            return classifiedMasterId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getClassifiedAddTitle() {
            return classifiedAddTitle;
        }

        public String getClassifiedBrandName() {
            return classifiedBrandName;
        }

        public String getClassifiedManufacturingYear() {
            return classifiedManufacturingYear;
        }

        public String getClassifiedExpectedPrice() {
            return classifiedExpectedPrice;
        }

        public String getClassifiedDescribeSelling() {
            return classifiedDescribeSelling;
        }

        public String getClassifiedFeatures() {
            return classifiedFeatures;
        }

        public String getClassifiedCategoryId() {
            return classifiedCategoryId;
        }

        public String getClassifiedCategoryName() {
            return classifiedCategoryName;
        }

        public String getClassifiedSubCategoryId() {
            return classifiedSubCategoryId;
        }

        public String getClassifiedSubCategoryName() {
            return classifiedSubCategoryName;
        }

        public String getProductType() {
            return productType;
        }

        public String getLocation() {
            return location;
        }

        public String getItemAddedDate() {
            return itemAddedDate;
        }

        /**
         * Returns imageUrl, the same value as getImageUrl.
         */
        public String getImage_url() {
            return imageUrl;
        }

        public String getImageUrlOld() {
            return imageUrlOld;
        }

        public List<String> getImages() {
            return images;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        /**
         * Returns classifiedCategoryName, the same value as getClassifiedCategoryName.
         */
        public String getClassified_category_name() {
            return classifiedCategoryName;
        }
    }
}
