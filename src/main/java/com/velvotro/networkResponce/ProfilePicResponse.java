/*
 * Gson model for a reply holding a status, a message and a single user_profile_pic string, with a
 * setter that lets a caller replace the parsed picture value.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer to a profile photo change: the new photo's address (setProfilePictureNew).
 */
public class ProfilePicResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("user_profile_pic")
    @Expose
    private String userProfilePic;

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    /**
     * Returns the same field as getUserProfilePic, so both names read one value, and
     * setUserProfilePic changes what each returns.
     */
    public String getUser_profile_pic() {
        return userProfilePic;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
