/*
 * Extends CommonResponse and adds a data list of apps, each with a name, an icon string and a
 * package name, giving each field two ways to be read.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The apps the server flags as risky (getSecurityAlertApp): name, icon and package of each.
 */
public class SecurityAlertAppResponse extends CommonResponse {
    /**
     * Stays null when the reply has no data key, so both getData and getAppList can return null.
     */
    @SerializedName("data")
    private List<AppList> data;

    public List<AppList> getData() {
        return data;
    }

    public static class AppList {
        @SerializedName("app_name")
        private String appName;
        @SerializedName("app_icon")
        private String appIcon;
        @SerializedName("app_package_name")
        private String appPackageName;

        public String getAppName() {
            return appName;
        }

        public String getAppIcon() {
            return appIcon;
        }

        /**
         * Delegates to getAppPackageName, so both names return the same value.
         */
        public String getPackageName() {
            return getAppPackageName();
        }

        public String getAppPackageName() {
            return appPackageName;
        }
    }

    /**
     * Returns the same list as getData under a second name.
     */
    public List<AppList> getAppList() {
        return getData();
    }
}
