/*
 * Deserializes a list of Game entries, each naming a game, its room, its date and times, and
 * whether it has ended. Every value except the game_over flag is a string.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The housie games of the society (housie.HosieInfoPageActivity).
 */
public class HousieGameInfoResponse implements Serializable {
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
        @SerializedName("game_id")
        @Expose
        private String gameId;
        @SerializedName("game_name")
        @Expose
        private String gameName;
        /**
         * room_id is a separate key from game_id, and neither is derived from the other here.
         */
        @SerializedName("room_id")
        @Expose
        private String roomId;
        @SerializedName("game_date")
        @Expose
        private String gameDate;
        @SerializedName("game_time")
        @Expose
        private String gameTime;
        /**
         * game_time and game_start_time are separate strings. Neither is parsed, so any comparison
         * or arithmetic needs parsing first.
         */
        @SerializedName("game_start_time")
        @Expose
        private String gameStartTime;
        /**
         * A primitive, so when the server omits game_over it reads as false, meaning not over.
         */
        @SerializedName("game_over")
        @Expose
        private boolean game_over;

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getGameDate() {
            return gameDate;
        }

        public String getGameTime() {
            return gameTime;
        }

        public String getGameStartTime() {
            return gameStartTime;
        }

        public boolean getGame_over() {
            return game_over;
        }
    }
}
