/*
 * Models two reply shapes in one class: a list of complaints under complain or complain_list, and
 * the detail of one complaint as a track of history entries plus the ComplaintHelper statuses a
 * reply can choose. Gson fills whichever keys the reply carries and leaves the rest at null, false
 * or zero. A block flag with its message comes beside the usual status and message, and the
 * category and audio length are top-level values. Both nested types implement Serializable, so the
 * object can be serialized with its lists.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvotro.compaint.ComplaintHelper;

import java.io.Serializable;
import java.util.List;

/**
 * The member's complaints, or one complaint with its history (track) and the statuses a reply may set.
 */
public class ComplainResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An int, unlike the string status; a missing key reads as 0, and a non-numeric value makes
     * Gson throw during parsing.
     */
    @SerializedName("success")
    @Expose
    private int success;
    /**
     * A missing block_status reads as false, so only an explicit true sets it; blockMessage stays
     * null when its key is absent.
     */
    @SerializedName("block_status")
    @Expose
    private boolean blockStatus;
    @SerializedName("block_message")
    @Expose
    private String blockMessage;
    /**
     * The two lists come from independent keys: either may be null while the other holds items, so
     * null-check each.
     */
    @SerializedName("complain")
    @Expose
    private List<Complain> complain;
    @SerializedName("complain_list")
    @Expose
    private List<Complain> complainList;
    @SerializedName("complains_category")
    @Expose
    private String complainsCategory;
    /**
     * An int read from audio_duration; an absent key means 0.
     */
    @SerializedName("audio_duration")
    @Expose
    private int audioDuration;
    @SerializedName("track")
    @Expose
    private List<Track> track;
    /**
     * The element type ComplaintHelper lives in another package; Gson builds each element from
     * that class's own fields.
     */
    @SerializedName("complain_status_array")
    @Expose
    private List<ComplaintHelper> complainStatusArray;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public boolean isBlockStatus() {
        return blockStatus;
    }

    public String getBlockMessage() {
        return blockMessage;
    }

    public List<Complain> getComplain() {
        return complain;
    }

    public List<Complain> getComplainList() {
        return complainList;
    }

    public String getComplainsCategory() {
        return complainsCategory;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public List<Track> getTrack() {
        return track;
    }

    public List<ComplaintHelper> getComplainStatusArray() {
        return complainStatusArray;
    }

    /**
     * Another name for getMessage.
     */
    public String getMsg() {
        return message;
    }

    /**
     * Every field is a string as sent, dates and status included, so sorting or comparing them
     * works on text.
     */
    public static class Complain implements Serializable {
        @SerializedName("complain_id")
        @Expose
        private String complainId;
        @SerializedName("complain_no")
        @Expose
        private String complainNo;
        @SerializedName("compalain_title")
        @Expose
        private String compalainTitle;
        @SerializedName("complain_description")
        @Expose
        private String complainDescription;
        @SerializedName("complain_date")
        @Expose
        private String complainDate;
        @SerializedName("complain_status")
        @Expose
        private String complainStatus;
        @SerializedName("complain_photo")
        @Expose
        private String complainPhoto;
        @SerializedName("complaint_category")
        @Expose
        private String complaintCategory;
        @SerializedName("category_name")
        @Expose
        private String categoryName;

        public String getComplainId() {
            return complainId;
        }

        public String getComplainNo() {
            return complainNo;
        }

        public String getCompalainTitle() {
            return compalainTitle;
        }

        public String getComplainDescription() {
            return complainDescription;
        }

        public String getComplainDate() {
            return complainDate;
        }

        public String getComplainStatus() {
            return complainStatus;
        }

        public String getComplainPhoto() {
            return complainPhoto;
        }

        public String getComplaintCategory() {
            return complaintCategory;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }

    /**
     * One history entry; its message and status belong to the entry and are independent of the
     * outer fields with the same keys. Photo and voice stay null when the entry carries no such
     * key.
     */
    public static class Track implements Serializable {
        @SerializedName("msg_by")
        @Expose
        private String msgBy;
        @SerializedName("message")
        @Expose
        private String message;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("photo")
        @Expose
        private String photo;
        @SerializedName("voice")
        @Expose
        private String voice;

        public String getMsgBy() {
            return msgBy;
        }

        public String getMessage() {
            return message;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public String getPhoto() {
            return photo;
        }

        public String getVoice() {
            return voice;
        }
    }
}
