/*
 * Models one chat page reply: a list of Chat messages, the page marker, and the block state as
 * both flat fields and a nested ChatBlock. Gson fills the annotated fields by key, and status and
 * message report the call. Each Chat holds the message, the message it quotes, file and location
 * data, and the sender's name and picture, plus two unannotated flags that code sets through
 * setters. Both nested types implement Serializable, so a page can be serialized whole.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A page of chat messages between the member and another member, a gatekeeper or a group, with the block state of the chat.
 */
public class ChatResponse implements Serializable {
    @SerializedName("chat")
    @Expose
    private List<Chat> chat;
    /**
     * The page is kept as text and can be overwritten through setPage; it needs converting before
     * any paging arithmetic.
     */
    @SerializedName("page")
    @Expose
    private String page;
    /**
     * Block state comes in several forms: a status string with who blocked and when, a boolean
     * flag, and the nested chatBlock with its own status and date. They are separate keys, so one
     * can be present while another is absent.
     */
    @SerializedName("block_status")
    @Expose
    private String blockStatus;
    @SerializedName("blocked_by")
    @Expose
    private String blocked_by;
    @SerializedName("blocked_date")
    @Expose
    private String blocked_date;
    /**
     * A missing is_blocked key leaves false, so an absent key reads as not blocked.
     */
    @SerializedName("is_blocked")
    @Expose
    private boolean isBlocked;
    /**
     * Null unless the reply has a chat_block object; check it before calling its getters.
     */
    @SerializedName("chat_block")
    @Expose
    private ChatBlock chatBlock;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Returns the list itself, not a copy, so adding to it or sorting it changes this response
     * too.
     */
    public List<Chat> getChat() {
        return chat;
    }

    public void setChat(List<Chat> chat) {
        this.chat = chat;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getBlockStatus() {
        return blockStatus;
    }

    public String getBlocked_by() {
        return blocked_by;
    }

    public String getBlocked_date() {
        return blocked_date;
    }

    public boolean getIsBlocked() {
        return isBlocked;
    }

    public ChatBlock getChatBlock() {
        return chatBlock;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One message; every annotated field is a string as sent, including dates, status and the
     * my_msg marker, so comparisons on them are string comparisons.
     */
    public static class Chat implements Serializable {
        @SerializedName("chat_id")
        @Expose
        private String chatId;
        /**
         * The reply_ fields describe the earlier message this one quotes, linked by chatIdReply;
         * they stay null when the reply carries no such keys.
         */
        @SerializedName("chat_id_reply")
        @Expose
        private String chatIdReply;
        @SerializedName("msg_by")
        @Expose
        private String msgBy;
        @SerializedName("msg_for")
        @Expose
        private String msgFor;
        @SerializedName("msg_data")
        @Expose
        private String msgData;
        @SerializedName("msg_img")
        @Expose
        private String msgImg;
        @SerializedName("msg_type")
        @Expose
        private String msgType;
        @SerializedName("msg_date")
        @Expose
        private String msgDate;
        @SerializedName("msg_date_view")
        @Expose
        private String msgDateView;
        @SerializedName("msg_status")
        @Expose
        private String msgStatus;
        @SerializedName("my_msg")
        @Expose
        private String myMsg;
        @SerializedName("reply_msg")
        @Expose
        private String replyMsg;
        @SerializedName("reply_msg_img")
        @Expose
        private String replyMsgImg;
        @SerializedName("reply_msg_type")
        @Expose
        private String replyMsgType;
        /**
         * File name and size are raw text, and location_lat_long is a single string, so any split
         * into latitude and longitude has to happen outside this class.
         */
        @SerializedName("file_original_name")
        @Expose
        private String file_original_name;
        @SerializedName("file_size")
        @Expose
        private String file_size;
        @SerializedName("location_lat_long")
        @Expose
        private String location_lat_long;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("user_profile")
        @Expose
        private String userProfile;
        /**
         * These carry no annotations and have setters, so code can mark a message with them after
         * parsing; being non-transient, they are kept when the message is serialized.
         */
        private boolean date;
        private boolean uploading;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public String getChatIdReply() {
            return chatIdReply;
        }

        public void setChatIdReply(String chatIdReply) {
            this.chatIdReply = chatIdReply;
        }

        public String getMsgBy() {
            return msgBy;
        }

        public void setMsgBy(String msgBy) {
            this.msgBy = msgBy;
        }

        public String getMsgFor() {
            return msgFor;
        }

        public void setMsgFor(String msgFor) {
            this.msgFor = msgFor;
        }

        public String getMsgData() {
            return msgData;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public String getMsgImg() {
            return msgImg;
        }

        public void setMsgImg(String msgImg) {
            this.msgImg = msgImg;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getMsgDate() {
            return msgDate;
        }

        public void setMsgDate(String msgDate) {
            this.msgDate = msgDate;
        }

        public String getMsgDateView() {
            return msgDateView;
        }

        public void setMsgDateView(String msgDateView) {
            this.msgDateView = msgDateView;
        }

        public String getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(String msgStatus) {
            this.msgStatus = msgStatus;
        }

        public String getMyMsg() {
            return myMsg;
        }

        public void setMyMsg(String myMsg) {
            this.myMsg = myMsg;
        }

        public String getReplyMsg() {
            return replyMsg;
        }

        public void setReplyMsg(String replyMsg) {
            this.replyMsg = replyMsg;
        }

        public String getReplyMsgImg() {
            return replyMsgImg;
        }

        public void setReplyMsgImg(String replyMsgImg) {
            this.replyMsgImg = replyMsgImg;
        }

        public String getReplyMsgType() {
            return replyMsgType;
        }

        public void setReplyMsgType(String replyMsgType) {
            this.replyMsgType = replyMsgType;
        }

        public String getFile_original_name() {
            return file_original_name;
        }

        public void setFile_original_name(String file_original_name) {
            this.file_original_name = file_original_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getLocation_lat_long() {
            return location_lat_long;
        }

        public void setLocation_lat_long(String location_lat_long) {
            this.location_lat_long = location_lat_long;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserProfile() {
            return userProfile;
        }

        public void setUserProfile(String userProfile) {
            this.userProfile = userProfile;
        }

        /**
         * Reports only the flag; it holds no date value.
         */
        public boolean isDate() {
            return date;
        }

        public void setDate(boolean date) {
            this.date = date;
        }

        public boolean isUploading() {
            return uploading;
        }

        public void setUploading(boolean uploading) {
            this.uploading = uploading;
        }
    }

    /**
     * Separate from the block fields of the outer class: it carries its own disable status and
     * date, both strings as sent.
     */
    public static class ChatBlock implements Serializable {
        @SerializedName("disable_status")
        @Expose
        private String disableStatus;
        @SerializedName("disable_date")
        @Expose
        private String disableDate;

        public String getDisableStatus() {
            return disableStatus;
        }

        public String getDisableDate() {
            return disableDate;
        }
    }
}
