/*
 * Gson model for one reply that carries several lists at once: slider items, notices, new members
 * and local service providers, alongside status and message. The provider list reuses
 * ServiceProviderDetailsResponse.LocalServiceProvider, so that class's keys decide how those
 * entries parse. Each list maps from its own key and stays null independently when the server
 * omits it.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The home screen's strips: slider pages, circulars (notices) and new members.
 */
public class SliderResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("slider")
    @Expose
    private List<Slider> slider;
    @SerializedName("notice")
    @Expose
    private List<Notice> notice;
    @SerializedName("member")
    @Expose
    private List<Member> member;
    @SerializedName("local_service_provider")
    @Expose
    private List<ServiceProviderDetailsResponse.LocalServiceProvider> localServiceProvider;

    public String getStatus() {
        return status;
    }

    /**
     * The dashboard reads the status under this name.
     */
    public String getResponse() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public List<Notice> getNotice() {
        return notice;
    }

    public List<Member> getMember() {
        return member;
    }

    public List<ServiceProviderDetailsResponse.LocalServiceProvider> getLocalServiceProvider() {
        return localServiceProvider;
    }

    public static class Slider implements Serializable {
        @SerializedName("slider_image_name")
        @Expose
        private String sliderImageName;
        @SerializedName("date_view")
        @Expose
        private String dateView;
        /**
         * page_url and page_mobile keep underscore field and getter names, unlike the camel-case
         * fields beside them; Gson still maps them by annotation.
         */
        @SerializedName("page_url")
        @Expose
        private String page_url;
        @SerializedName("page_mobile")
        @Expose
        private String page_mobile;
        @SerializedName("youtube_url")
        @Expose
        private String youtubeUrl;
        /**
         * task, redirect_link and msg_title are plain strings that the class does not tie to the
         * image or page fields, so deciding what a slider item does from them is left to the
         * caller.
         */
        @SerializedName("task")
        @Expose
        private String task;
        @SerializedName("redirect_link")
        @Expose
        private String redirectLink;
        @SerializedName("msg_title")
        @Expose
        private String msgTitle;

        public String getTask() {
            return task;
        }

        public String getRedirectLink() {
            return redirectLink;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getSliderImageName() {
            return sliderImageName;
        }

        public String getDateView() {
            return dateView;
        }

        public String getPage_url() {
            return page_url;
        }

        public String getPage_mobile() {
            return page_mobile;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }
    }

    /**
     * Every notice field is a string except current. notice_time and date_view are kept as sent,
     * with no parsing.
     */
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
         * notice_description and notice_description_text are two keys mapped to two fields, and
         * the class does not derive one from the other.
         */
        @SerializedName("notice_description_text")
        @Expose
        private String notice_description_text;
        @SerializedName("notice_time")
        @Expose
        private String noticeTime;
        @SerializedName("notice_attachment")
        @Expose
        private String noticeAttachment;
        @SerializedName("date_view")
        @Expose
        private String dateView;
        private boolean current;

        public String getNoticeBoardId() {
            return noticeBoardId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeDescription() {
            return noticeDescription;
        }

        public String getNotice_description_text() {
            return notice_description_text;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public String getNoticeAttachment() {
            return noticeAttachment;
        }

        public String getDateView() {
            return dateView;
        }

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }
    }

    /**
     * Each member item carries just an id, a full name and a picture string, any of which may be
     * null.
     */
    public static class Member implements Serializable {
        @SerializedName("user_id")
        @Expose
        private String userId;
        @SerializedName("user_full_name")
        @Expose
        private String userFullName;
        @SerializedName("user_profile_pic")
        @Expose
        private String userProfilePic;

        public String getUserId() {
            return userId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }
    }
}
