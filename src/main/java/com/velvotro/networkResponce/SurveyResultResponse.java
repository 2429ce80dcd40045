/*
 * Gson model for a survey result reply. The top level holds status, message, the participant count
 * and a list of questions, and each question carries its options with their percentages. The
 * fields are filled only by Gson through the SerializedName keys, because there are no setters.
 * Serializable lets the reply and its nested types travel in an Intent or Bundle. A key that is
 * absent from the JSON leaves its field null, not empty.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A survey's result: each question with the share of answers each option got (survey.ResultActivity).
 */
public class SurveyResultResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The participant count is kept as text, so a caller that needs a number has to parse it and
     * handle text that is not numeric.
     */
    @SerializedName("total_participant")
    @Expose
    private String total_participant;
    @SerializedName("survey")
    @Expose
    private List<Survey> survey;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTotal_participant() {
        return total_participant;
    }

    public List<Survey> getSurvey() {
        return survey;
    }

    public static class Survey implements Serializable {
        @SerializedName("survey_question")
        @Expose
        private String surveyQuestion;
        @SerializedName("question_option")
        @Expose
        private List<QuestionOption> questionOption;

        public String getSurveyQuestion() {
            return surveyQuestion;
        }

        public List<QuestionOption> getQuestionOption() {
            return questionOption;
        }
    }

    public static class QuestionOption implements Serializable {
        @SerializedName("survey_option")
        @Expose
        private String surveyOption;
        /**
         * The share arrives as text from the server and is shown as received, with no parsing or
         * range check here.
         */
        @SerializedName("percentage")
        @Expose
        private String percentage;

        public String getSurveyOption() {
            return surveyOption;
        }

        public String getPercentage() {
            return percentage;
        }
    }
}
