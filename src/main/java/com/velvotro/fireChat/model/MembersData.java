/*
 * A bean for one member's profile: String fields plus an online flag, each with a getter and
 * setter, and the no-argument constructor Firestore needs to build it from a document. RecentChat
 * keeps a list of these in userDataList, so the same fields are stored inside conversation
 * documents.
 */
package com.velvotro.fireChat.model;

import java.io.Serializable;

/**
 * A chat member's profile as stored in Firestore (Society/{id}/Members, a Recent's userDataList) and handed between chat screens.
 */
public class MembersData implements Serializable {
    /**
     * userChatId and userId are separate values, and TypeData and UnReadData identify a member by
     * userChatId.
     */
    private String userChatId;
    private String userId;
    private String userName;
    private String userMobile;
    private String publicMobile;
    private String userProfile;
    private String userType;
    private String gender;
    private String userBlockName;
    private String userToken;
    /**
     * Unlike online, this is a String, so callers format and parse the time themselves.
     */
    private String lastSeen;
    private boolean online;

    /**
     * Firestore's toObject creates members through this empty constructor before calling the
     * setters.
     */
    public MembersData() {
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getPublicMobile() {
        return publicMobile;
    }

    public void setPublicMobile(String publicMobile) {
        this.publicMobile = publicMobile;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserBlockName() {
        return userBlockName;
    }

    public void setUserBlockName(String userBlockName) {
        this.userBlockName = userBlockName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    /**
     * Firestore maps a boolean getter named isX to a field named x, here online.
     */
    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
