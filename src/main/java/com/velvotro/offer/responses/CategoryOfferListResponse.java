/*
 * Models one page of offers as the server returns it: a status, then data with a success flag, the
 * total page count and the offers on this page. StoreOfferResponse extends this class and adds
 * nothing, so adding, renaming or removing a field here changes how store offers parse as well.
 * Keys are matched through @SerializedName, so Java names can change freely but the quoted strings
 * must match the JSON.
 */
package com.velvotro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a category's offers (getCategoryOffers); a store's come in the same shape.
 */
public class CategoryOfferListResponse implements Serializable {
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
         * The page count for a caller that loads page by page; null when the key is absent, so
         * unboxing it straight into an int would throw a NullPointerException.
         */
        @SerializedName("total_pages")
        @Expose
        private Integer totalPages;
        @SerializedName("offers_list")
        @Expose
        private List<OffersList> offersList;

        public Boolean getSuccess() {
            return success;
        }

        public Integer getTotalPages() {
            return totalPages;
        }

        public List<OffersList> getOffersList() {
            return offersList;
        }
    }

    /**
     * One offer. Every field is a String, end_date included, so any date parsing or formatting is
     * left to whoever displays it.
     */
    public static class OffersList implements Serializable {
        @SerializedName("offer_id")
        @Expose
        private String offerId;
        @SerializedName("offer_title")
        @Expose
        private String offerTitle;
        @SerializedName("offer_description")
        @Expose
        private String offerDescription;
        @SerializedName("offer_image")
        @Expose
        private String offerImage;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("coupon_code")
        @Expose
        private String couponCode;
        @SerializedName("end_date")
        @Expose
        private String endDate;

        public String getOfferId() {
            return offerId;
        }

        public String getOfferTitle() {
            return offerTitle;
        }

        public String getOfferDescription() {
            return offerDescription;
        }

        public String getOfferImage() {
            return offerImage;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
