/*
 * Gson model for a status, a message and a list of surveys. Each survey holds an id, title,
 * description, date, status and answered flag, all as strings.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's surveys.
 */
public class SurveyListResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The list's JSON key is response, not survey, so getResponse returns the surveys. Renaming
     * the field keeps the mapping only as long as the annotation stays.
     */
    @SerializedName("response")
    @Expose
    private List<Survey> response;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Survey> getResponse() {
        return response;
    }

    public static class Survey implements Serializable {
        @SerializedName("survey_id")
        @Expose
        private String surveyId;
        @SerializedName("survey_title")
        @Expose
        private String surveyTitle;
        @SerializedName("survey_description")
        @Expose
        private String surveyDescription;
        @SerializedName("survey_date")
        @Expose
        private String surveyDate;
        @SerializedName("survey_status")
        @Expose
        private String surveyStatus;
        /**
         * is_answered is a string rather than a boolean, so the caller compares its text and must
         * allow for null.
         */
        @SerializedName("is_answered")
        @Expose
        private String isAnswered;

        public String getSurveyId() {
            return surveyId;
        }

        public String getSurveyTitle() {
            return surveyTitle;
        }

        public String getSurveyDescription() {
            return surveyDescription;
        }

        public String getSurveyDate() {
            return surveyDate;
        }

        public String getSurveyStatus() {
            return surveyStatus;
        }

        public String getIsAnswered() {
            return isAnswered;
        }
    }
}
