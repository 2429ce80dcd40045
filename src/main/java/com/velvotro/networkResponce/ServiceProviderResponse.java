/*
 * Gson model for a reply with two lists besides status and message. One is categories of local
 * service providers, each with its id, name and a list of sub categories; the other is a flat list
 * of provider ids with names. The nested class names repeat ones in
 * ServiceProviderDetailsResponse, but these are different types with different keys, so code must
 * import or qualify the right outer class.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The service provider categories with their sub categories (and the providers' names).
 */
public class ServiceProviderResponse implements Serializable {
    @SerializedName("local_service_provider")
    @Expose
    private List<LocalServiceProvider> localServiceProvider;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public List<LocalServiceProvider> getLocalServiceProvider() {
        return localServiceProvider;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Declared after the getters but mapped like the other fields. Here the key
     * service_provider_name holds an array of objects, while inside each ServiceProviderName item
     * the same key holds a plain string.
     */
    @SerializedName("service_provider_name")
    @Expose
    private List<ServiceProviderName> serviceProviderName;

    public List<ServiceProviderName> getServiceProviderName() {
        return serviceProviderName;
    }

    public static class LocalServiceProvider implements Serializable {
        @SerializedName("local_service_provider_id")
        @Expose
        private String localServiceProviderId;
        @SerializedName("service_provider_category_name")
        @Expose
        private String serviceProviderCategoryName;
        /**
         * Each category holds its own sub category list, so the tree is two levels deep and either
         * level may be null.
         */
        @SerializedName("local_service_sub_provider")
        @Expose
        private List<LocalServiceSubProvider> localServiceSubProvider;

        public String getLocalServiceProviderId() {
            return localServiceProviderId;
        }

        public String getServiceProviderCategoryName() {
            return serviceProviderCategoryName;
        }

        public List<LocalServiceSubProvider> getLocalServiceSubProvider() {
            return localServiceSubProvider;
        }
    }

    public static class LocalServiceSubProvider implements Serializable {
        @SerializedName("local_service_provider_sub_id")
        @Expose
        private String localServiceProviderSubId;
        @SerializedName("service_provider_sub_category_name")
        @Expose
        private String serviceProviderSubCategoryName;

        public String getLocalServiceProviderSubId() {
            return localServiceProviderSubId;
        }

        public String getServiceProviderSubCategoryName() {
            return serviceProviderSubCategoryName;
        }
    }

    public static class ServiceProviderName implements Serializable {
        @SerializedName("service_provider_id")
        @Expose
        private String serviceProviderId;
        @SerializedName("service_provider_name")
        @Expose
        private String serviceProviderName;

        public String getServiceProviderId() {
            return serviceProviderId;
        }

        public String getServiceProviderName() {
            return serviceProviderName;
        }
    }

}
