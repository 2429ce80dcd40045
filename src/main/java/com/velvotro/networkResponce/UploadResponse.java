package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to a chat attachment upload (addChatDoc): "Success" in result, the stored file's name (name) and the
 * addresses of every stored file (image_array).
 */
public class UploadResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image_array")
    @Expose
    private List<String> imageArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getName() {
        return name;
    }

    public List<String> getImageArray() {
        return imageArray;
    }
}
