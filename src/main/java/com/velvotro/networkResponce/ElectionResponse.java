/*
 * Reads one response holding two election lists, under the keys "election" and
 * "election_completed". Both lists use the same Election record, so the only thing that separates
 * them is the JSON key each came from. Nothing here sorts or filters the records.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's elections, upcoming and completed (election.UpcomingElectionFragment, CompletedElectionFragment).
 */
public class ElectionResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Either list is null when its key is missing, so a response with only completed elections
     * leaves this one null rather than empty.
     */
    @SerializedName("election")
    @Expose
    private List<Election> election;
    @SerializedName("election_completed")
    @Expose
    private List<Election> electionCompleted;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Election> getElection() {
        return election;
    }

    public List<Election> getElectionCompleted() {
        return electionCompleted;
    }

    public static class Election implements Serializable {
        @SerializedName("election_id")
        @Expose
        private String electionId;
        @SerializedName("election_name")
        @Expose
        private String electionName;
        @SerializedName("election_description")
        @Expose
        private String electionDescription;
        @SerializedName("election_date")
        @Expose
        private String electionDate;
        /**
         * electionStatus and electionDate are raw text from the server; nothing here parses them
         * or derives a status from the date.
         */
        @SerializedName("election_status")
        @Expose
        private String electionStatus;

        public String getElectionId() {
            return electionId;
        }

        public String getElectionName() {
            return electionName;
        }

        public String getElectionDescription() {
            return electionDescription;
        }

        public String getElectionDate() {
            return electionDate;
        }

        public String getElectionStatus() {
            return electionStatus;
        }
    }
}
