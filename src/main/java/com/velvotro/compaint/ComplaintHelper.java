package com.velvotro.compaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A complaint status the member may choose when replying: its label and the value sent to the server.
 */
public class ComplaintHelper implements Serializable {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("value")
    @Expose
    public String value;
}
