/*
 * A plain data bean for one chat message, with a public no-argument constructor and a getter and
 * setter per field, which is the shape Firestore's object mapping needs to read and write it. All
 * fields except uploading and timeStamp are Strings, so message type, status, delete flag and date
 * are stored as text and callers do any parsing. Because it is Serializable, a whole message can
 * also be put in an Intent or Bundle.
 */
package com.velvotro.fireChat.model;

import com.google.firebase.firestore.ServerTimestamp;
import java.io.Serializable;
import java.util.Date;

/**
 * One chat message, a document of Society/{id}/Chat/{recentId}/{recentId} (or SP_Chat); timeStamp is set by the server on write.
 */
public class ChatData implements Serializable {
    private String chatId;
    private String societyId;
    private String msgBy;
    private String msgFor;
    private String senderId;
    private String senderName;
    private String senderProfile;
    private String msgType;
    private String msgImg;
    private String msgData;
    /**
     * Latitude and longitude share one String in whatever format the writer uses; nothing here
     * splits or checks it.
     */
    private String location_lat_long;
    private String msgStatus;
    private String msgDelete;
    private String msgDate;
    private boolean uploading;
    /**
     * The server time is filled in only when this field is null at write time, so a locally built
     * message holds null until it is read back.
     */
    @ServerTimestamp
    private Date timeStamp;

    /**
     * Firestore's toObject creates instances through this empty constructor.
     */
    public ChatData() {
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getSocietyId() {
        return societyId;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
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

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderProfile() {
        return senderProfile;
    }

    public void setSenderProfile(String senderProfile) {
        this.senderProfile = senderProfile;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgImg() {
        return msgImg;
    }

    public void setMsgImg(String msgImg) {
        this.msgImg = msgImg;
    }

    public String getMsgData() {
        return msgData;
    }

    public void setMsgData(String msgData) {
        this.msgData = msgData;
    }

    public String getLocation_lat_long() {
        return location_lat_long;
    }

    public void setLocation_lat_long(String location_lat_long) {
        this.location_lat_long = location_lat_long;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getMsgDelete() {
        return msgDelete;
    }

    public void setMsgDelete(String msgDelete) {
        this.msgDelete = msgDelete;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    /**
     * Firestore maps isUploading to a field named uploading, so this flag is stored with the
     * message like any other field.
     */
    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }
}
