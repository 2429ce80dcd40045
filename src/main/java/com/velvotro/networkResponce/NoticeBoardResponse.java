/*
 * Holds a Gson-decoded notice board reply: status and message strings plus a list of Notice
 * entries, each a bundle of four strings read through getters with no conversion. A missing
 * "notice" key makes getNotice() return null rather than an empty list, so callers must check
 * before iterating.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The society's notice board: one page of notices.
 */
public class NoticeBoardResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notice")
    @Expose
    private List<Notice> notice;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Notice> getNotice() {
        return notice;
    }

    public static class Notice implements Serializable {
        @SerializedName("notice_board_id")
        @Expose
        private String noticeBoardId;
        @SerializedName("notice_title")
        @Expose
        private String noticeTitle;
        @SerializedName("notice_description")
        @Expose
        private String noticeDescription;
        /**
         * Kept as the raw string from the JSON; nothing here parses it into a date or time.
         */
        @SerializedName("notice_time")
        @Expose
        private String noticeTime;

        public String getNoticeBoardId() {
            return noticeBoardId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeDescription() {
            return noticeDescription;
        }

        public String getNoticeTime() {
            return noticeTime;
        }
    }
}
