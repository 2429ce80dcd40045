/*
 * Holds one room reply as three lists: TicketView answers, Question entries pairing a question
 * with its answer, and JoinUser entries. Alongside them are round counters and timing values.
 * Every counter and time is a string, so arithmetic on them needs parsing first.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A housie room as the member's ticket reads it (housie.TicketViewActivity: joinRoom, getJoinUsers).
 */
public class HousieJoinRoomResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A string flag, compared as text; it is null if the key is missing.
     */
    @SerializedName("question_answer_flag")
    @Expose
    private String questionAnswerFlag;
    @SerializedName("question_counter")
    @Expose
    private String questionCounter;
    /**
     * Seconds as text, read from the key spelled remaning_time_in_second. Integer.parseInt("45")
     * gives 45, while a null or empty value throws NumberFormatException.
     */
    @SerializedName("remaning_time_in_second")
    @Expose
    private String remaningTimeInSecond;
    /**
     * timer_interval and total_game_in_second are independent strings; nothing here keeps the
     * remaining time at or below the total.
     */
    @SerializedName("timer_interval")
    @Expose
    private String timerInterval;
    @SerializedName("total_game_in_second")
    @Expose
    private String totalGameInSecond;
    /**
     * Each TicketView holds only an answer string, and the list keeps the order of the JSON array.
     */
    @SerializedName("ticket_view")
    @Expose
    private List<TicketView> ticketView;
    /**
     * Question entries carry both the question and its answer, unlike TicketView, which carries
     * the answer only.
     */
    @SerializedName("question")
    @Expose
    private List<Question> question;
    @SerializedName("join_users")
    @Expose
    private List<JoinUser> joinUsers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getQuestionAnswerFlag() {
        return questionAnswerFlag;
    }

    public String getQuestionCounter() {
        return questionCounter;
    }

    public String getRemaningTimeInSecond() {
        return remaningTimeInSecond;
    }

    public String getTimerInterval() {
        return timerInterval;
    }

    public String getTotalGameInSecond() {
        return totalGameInSecond;
    }

    public List<TicketView> getTicketView() {
        return ticketView;
    }

    public List<Question> getQuestion() {
        return question;
    }

    public List<JoinUser> getJoinUsers() {
        return joinUsers;
    }

    public static class TicketView implements Serializable {
        @SerializedName("answer")
        @Expose
        private String answer;

        public String getAnswer() {
            return answer;
        }
    }

    public static class Question implements Serializable {
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("answer")
        @Expose
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }

    public static class JoinUser implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }
    }
}
