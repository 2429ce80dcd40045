package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

/**
 * The server's version answer: "version" is "1" when the check applies, "rool_id" the lowest build allowed, and
 * "nextversion" the version name the update dialog shows.
 */
public class VersionResponse {
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("rool_id")
    @Expose
    private String roolID;
    @SerializedName("nextversion")
    @Expose
    private String nextversion;

    public String getVersion() {
        return version;
    }

    public String getRoolID() {
        return roolID;
    }

    public String getNextversion() {
        return nextversion;
    }

    @SerializedName("status")
    private String status;
    @SerializedName("languagedata")
    private JsonObject languagedata;

    public String getStatus() {
        return status;
    }

    /**
     * The language values sent with the version (the dashboard's daily check keeps them).
     */
    public JsonObject getLanguagedata() {
        return languagedata;
    }
}
