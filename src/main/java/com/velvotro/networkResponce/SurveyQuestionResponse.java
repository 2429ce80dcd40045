/*
 * Gson model for a status, a message and a list of questions under the key survey. Each question
 * has an id, its text and a list of options, and each option has an id and a text.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The questions of one survey, each with its options (survey.SurveyActivity).
 */
public class SurveyQuestionResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("survey")
    @Expose
    private List<Survey> survey;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Survey> getSurvey() {
        return survey;
    }

    /**
     * Survey here is a single question, unlike SurveyListResponse.Survey, which is a whole survey.
     * The two share a simple name but have different keys, so code must qualify the outer class.
     */
    public static class Survey implements Serializable {
        @SerializedName("survey_question_id")
        @Expose
        private String surveyQuestionId;
        @SerializedName("survey_question")
        @Expose
        private String surveyQuestion;
        /**
         * An option is reached through its question's list, then by its own id. Either list may be
         * null if its key is missing.
         */
        @SerializedName("option")
        @Expose
        private List<Option> option;

        public String getSurveyQuestionId() {
            return surveyQuestionId;
        }

        public String getSurveyQuestion() {
            return surveyQuestion;
        }

        public List<Option> getOption() {
            return option;
        }
    }

    public static class Option implements Serializable {
        @SerializedName("survey_option_id")
        @Expose
        private String surveyOptionId;
        @SerializedName("survey_option")
        @Expose
        private String surveyOption;

        public String getSurveyOptionId() {
            return surveyOptionId;
        }

        public String getSurveyOption() {
            return surveyOption;
        }
    }
}
