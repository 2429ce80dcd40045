/*
 * Maps a result response into the overall vote total, a tie flag and one row per option, with each
 * row's count and percentage kept as the server's strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The count of a closed poll or election, option by option, and whether it ended in a tie.
 */
public class ElectionResultResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The total is text; comparing it with the rows' votingCount values means parsing each one,
     * and nothing here checks that they add up.
     */
    @SerializedName("total_voting")
    @Expose
    private String totalVoting;
    /**
     * This is a primitive boolean, so a missing "election_tie" key reads as false, and
     * isElection_tie cannot tell that case apart from an explicit false.
     */
    @SerializedName("election_tie")
    @Expose
    private boolean election_tie;
    @SerializedName("result")
    @Expose
    private List<Result> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalVoting() {
        return totalVoting;
    }

    public boolean isElection_tie() {
        return election_tie;
    }

    public List<Result> getResult() {
        return result;
    }

    public static class Result implements Serializable {
        @SerializedName("option_name")
        @Expose
        private String optionName;
        @SerializedName("voting_count")
        @Expose
        private String votingCount;
        /**
         * The percentage is stored as sent, not computed here from votingCount and totalVoting.
         */
        @SerializedName("voting_percentage")
        @Expose
        private String votingPercentage;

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
