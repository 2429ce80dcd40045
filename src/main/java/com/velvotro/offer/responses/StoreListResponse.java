/*
 * Parsed server answer for the store list: a status, then data holding a success flag and the
 * stores. Each level is Serializable so the parsed result can travel in an Intent or Bundle.
 */
package com.velvotro.offer.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The stores that give offers (getOfferStoreList); popular ones are flagged.
 */
public class StoreListResponse implements Serializable {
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
         * This list feeds StoreAdapter, which calls size() on it, so a missing store_list key,
         * left null by Gson, must be handled before the adapter is built.
         */
        @SerializedName("store_list")
        @Expose
        private List<StoreList> storeList;

        public Boolean getSuccess() {
            return success;
        }

        public List<StoreList> getStoreList() {
            return storeList;
        }
    }

    public static class StoreList implements Serializable {
        @SerializedName("store_id")
        @Expose
        private String storeId;
        @SerializedName("store_name")
        @Expose
        private String storeName;
        @SerializedName("store_logo")
        @Expose
        private String storeLogo;
        /**
         * Kept as the raw Integer from the JSON and null when the key is missing, so compare it
         * with equals or check for null rather than unboxing it.
         */
        @SerializedName("is_popular_store")
        @Expose
        private Integer isPopularStore;

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public Integer getIsPopularStore() {
            return isPopularStore;
        }
    }
}
