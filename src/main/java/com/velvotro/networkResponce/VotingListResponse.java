/*
 * Gson model for the poll list reply: status, message and two lists of the same Voting type, one
 * under "voting" and one under "voting_completed". Each Voting keeps id, question, description,
 * start and end date, a status and a completed flag, all as raw strings. The class has getters
 * only, so values come from Gson deserialization. A list missing from the JSON stays null rather
 * than empty, so readers check before iterating. Serializable lets a single Voting be handed to
 * another screen.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's polls, current and completed (poll.CurrentPollFragment, CompletedPollFragment).
 */
public class VotingListResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("voting")
    @Expose
    private List<Voting> voting;
    @SerializedName("voting_completed")
    @Expose
    private List<Voting> votingCompleted;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Voting> getVoting() {
        return voting;
    }

    public List<Voting> getVotingCompleted() {
        return votingCompleted;
    }

    public static class Voting implements Serializable {
        @SerializedName("voting_id")
        @Expose
        private String votingId;
        @SerializedName("voting_question")
        @Expose
        private String votingQuestion;
        @SerializedName("voting_description")
        @Expose
        private String votingDescription;
        /**
         * The dates are kept exactly as the server sends them, with no format parsed or checked
         * here.
         */
        @SerializedName("voting_start_date")
        @Expose
        private String votingStartDate;
        @SerializedName("voting_end_date")
        @Expose
        private String votingEndDate;
        /**
         * votingStatus and completed are separate plain strings, and the code that reads them
         * decides what their values mean.
         */
        @SerializedName("voting_status")
        @Expose
        private String votingStatus;
        @SerializedName("completed")
        @Expose
        private String completed;

        public String getVotingId() {
            return votingId;
        }

        public String getVotingQuestion() {
            return votingQuestion;
        }

        public String getVotingDescription() {
            return votingDescription;
        }

        public String getVotingStartDate() {
            return votingStartDate;
        }

        public String getVotingEndDate() {
            return votingEndDate;
        }

        public String getCompleted() {
            return completed;
        }

        public String getVotingStatus() {
            return votingStatus;
        }
    }
}
