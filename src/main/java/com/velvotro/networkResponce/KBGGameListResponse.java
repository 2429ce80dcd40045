/*
 * Deserializes a status, a message and a list of Game entries, each with its id, name, date and
 * question count.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The quiz games of the society (KBG.KBGListNewActivity).
 */
public class KBGGameListResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("game")
    @Expose
    private List<Game> game;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Game> getGame() {
        return game;
    }

    public static class Game implements Serializable {
        /**
         * The id reads the key kbg_game_id, not game_id as in the housie game classes.
         */
        @SerializedName("kbg_game_id")
        @Expose
        private String kbgGameId;
        @SerializedName("game_name")
        @Expose
        private String gameName;
        @SerializedName("game_date")
        @Expose
        private String gameDate;
        /**
         * A count sent as text: Integer.parseInt("10") gives 10, while a null or non-numeric value
         * throws.
         */
        @SerializedName("total_question")
        @Expose
        private String totalQuestion;

        public String getKbgGameId() {
            return kbgGameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getGameDate() {
            return gameDate;
        }

        public String getTotalQuestion() {
            return totalQuestion;
        }
    }
}
