/*
 * Maps a list of Question entries, each with an id, the question text, options A to D, the right
 * answer and two point fields. All of these are strings, so nothing here enforces the form of the
 * right answer.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A quiz game's questions in play order, each with four options, the right one and the points it wins
 * (KBG.KBGNewActivity).
 */
public class KBGQuestionResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The list keeps the JSON array order; nothing here reorders or shuffles it.
     */
    @SerializedName("question")
    @Expose
    private List<Question> question;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Question> getQuestion() {
        return question;
    }

    public static class Question implements Serializable {
        @SerializedName("kbg_question_id")
        @Expose
        private String kbgQuestionId;
        @SerializedName("question")
        @Expose
        private String question;
        /**
         * These are four separate fields rather than a list, so code that walks the options has to
         * name optionA through optionD one by one.
         */
        @SerializedName("option_a")
        @Expose
        private String optionA;
        @SerializedName("option_b")
        @Expose
        private String optionB;
        @SerializedName("option_c")
        @Expose
        private String optionC;
        @SerializedName("option_d")
        @Expose
        private String optionD;
        /**
         * Stored as sent and not checked against the option fields, so matching it to an option is
         * left to the caller.
         */
        @SerializedName("right_answer")
        @Expose
        private String rightAnswer;
        /**
         * win_point and win_point_view are separate strings, with no conversion between them here.
         * Parse win_point before adding: Integer.parseInt("1000") gives 1000.
         */
        @SerializedName("win_point")
        @Expose
        private String winPoint;
        @SerializedName("win_point_view")
        @Expose
        private String winPointView;

        public String getKbgQuestionId() {
            return kbgQuestionId;
        }

        public String getQuestion() {
            return question;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public String getWinPoint() {
            return winPoint;
        }

        public String getWinPointView() {
            return winPointView;
        }
    }
}
