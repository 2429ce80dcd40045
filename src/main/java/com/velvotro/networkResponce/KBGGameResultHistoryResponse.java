/*
 * Maps a list of WinnerUser entries, each tying a society id and a user id to a name and a point
 * total, all as strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz game's winners with their points (KBG.KBGResultActivity).
 */
public class KBGGameResultHistoryResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The list keeps the JSON array order; nothing here sorts it by points.
     */
    @SerializedName("winner_users")
    @Expose
    private List<WinnerUser> winnerUsers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<WinnerUser> getWinnerUsers() {
        return winnerUsers;
    }

    public static class WinnerUser implements Serializable {
        @SerializedName("society_id")
        @Expose
        private String societyId;
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        /**
         * The key is spelled wining_point. Points arrive as text, so ordering winners by them
         * needs parsing, since text order puts "100" before "20".
         */
        @SerializedName("wining_point")
        @Expose
        private String winingPoint;

        public String getSocietyId() {
            return societyId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getWiningPoint() {
            return winingPoint;
        }
    }
}
