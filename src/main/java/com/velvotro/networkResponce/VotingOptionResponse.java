/*
 * Gson model for one poll's detail reply. The top level holds whether this member has voted, two
 * poll status values and a total vote count, plus the list of options, each with its own count and
 * percentage. Everything is kept as received text, and counts are not parsed or checked against
 * the total. Fields are filled only by Gson, and Serializable lets the reply be passed between
 * screens.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A poll's options, with whether this member has voted (poll.PollingDetails).
 */
public class VotingOptionResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("voting_submitted")
    @Expose
    private String votingSubmitted;
    /**
     * Two status keys arrive, "voting_status" and "voting_status_view", and they are kept apart
     * and read through separate getters.
     */
    @SerializedName("voting_status")
    @Expose
    private String voting_status;
    @SerializedName("voting_status_view")
    @Expose
    private String voting_status_view;
    @SerializedName("total_voting")
    @Expose
    private String totalVoting;
    @SerializedName("option")
    @Expose
    private List<Option> option;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getVotingSubmitted() {
        return votingSubmitted;
    }

    public String getVoting_status() {
        return voting_status;
    }

    public String getVoting_status_view() {
        return voting_status_view;
    }

    public String getTotalVoting() {
        return totalVoting;
    }

    public List<Option> getOption() {
        return option;
    }

    public static class Option implements Serializable {
        @SerializedName("voting_option_id")
        @Expose
        private String votingOptionId;
        @SerializedName("option_name")
        @Expose
        private String optionName;
        @SerializedName("voting_count")
        @Expose
        private String votingCount;
        /**
         * The percentage comes from the server as text and is not computed here from votingCount
         * and totalVoting.
         */
        @SerializedName("voting_percentage")
        @Expose
        private String votingPercentage;

        public String getVotingOptionId() {
            return votingOptionId;
        }

        public String getOptionName() {
            return optionName;
        }

        public String getVotingCount() {
            return votingCount;
        }

        public String getVotingPercentage() {
            return votingPercentage;
        }
    }
}
