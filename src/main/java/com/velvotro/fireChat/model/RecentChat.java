/*
 * A bean for one conversation's summary, mapped to and from Firestore through its no-argument
 * constructor and per-field accessors. It embeds whole lists of MembersData, TypeData and
 * UnReadData, so one document carries each member's profile, typing flag and unread count next to
 * the last message's text, date and sender. Nothing in the class ties these lists to userChatIds
 * or to each other; the code that writes the document must keep them in step.
 */
package com.velvotro.fireChat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A conversation's summary, a document of Society/{id}/Recent (or SP_Recent): its members, last message, typing and unread marks.
 */
public class RecentChat implements Serializable {
    private String recentId;
    private String societyId;
    private boolean single;
    private String withChat;
    private String sentTo;
    /**
     * Plain ids, kept apart from the full profiles in userDataList.
     */
    private List<String> userChatIds;
    /**
     * Profiles are stored as embedded copies, so a member's later profile change does not reach
     * this list unless the list is rewritten.
     */
    private List<MembersData> userDataList;
    private List<TypeData> typeData;
    private List<UnReadData> unReadData;
    /**
     * A single count stored as text, separate from the per-member counts in unReadData; nothing
     * here keeps the two consistent.
     */
    private String unReadCount;
    private String recentMsg;
    /**
     * Stored as text, unlike ChatData's server timestamp, so sorting by it depends on the string's
     * format.
     */
    private String recentMsgDate;
    private String recentMsgSenderId;
    private String recentMsgSenderName;
    private String recentMsgDeletedById;
    private String recentCreatedById;
    private String recentBlockById;
    private String recentGroupName;
    private String recentGroupProfile;
    /**
     * A list of Strings whose entries this class does not interpret; callers decide what each one
     * means.
     */
    private List<String> userSilentSetting;

    /**
     * Firestore's toObject builds instances through this empty constructor.
     */
    public RecentChat() {
    }

    public String getRecentId() {
        return recentId;
    }

    public void setRecentId(String recentId) {
        this.recentId = recentId;
    }

    /**
     * Firestore reads and writes this flag through isSingle under the field name single.
     */
    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public String getWithChat() {
        return withChat;
    }

    public void setWithChat(String withChat) {
        this.withChat = withChat;
    }

    public String getSentTo() {
        return sentTo;
    }

    public void setSentTo(String sentTo) {
        this.sentTo = sentTo;
    }

    /**
     * Each list getter returns the stored list itself, so changes made through it alter this
     * object. A document without the field leaves the list null.
     */
    public List<String> getUserChatIds() {
        return userChatIds;
    }

    public void setUserChatIds(List<String> userChatIds) {
        this.userChatIds = userChatIds;
    }

    public List<MembersData> getUserDataList() {
        return userDataList;
    }

    public void setUserDataList(List<MembersData> userDataList) {
        this.userDataList = userDataList;
    }

    public List<TypeData> getTypeData() {
        return typeData;
    }

    public void setTypeData(List<TypeData> typeData) {
        this.typeData = typeData;
    }

    public List<UnReadData> getUnReadData() {
        return unReadData;
    }

    public void setUnReadData(List<UnReadData> unReadData) {
        this.unReadData = unReadData;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getRecentMsg() {
        return recentMsg;
    }

    public void setRecentMsg(String recentMsg) {
        this.recentMsg = recentMsg;
    }

    public String getRecentMsgDate() {
        return recentMsgDate;
    }

    public void setRecentMsgDate(String recentMsgDate) {
        this.recentMsgDate = recentMsgDate;
    }

    public String getRecentMsgSenderId() {
        return recentMsgSenderId;
    }

    public void setRecentMsgSenderId(String recentMsgSenderId) {
        this.recentMsgSenderId = recentMsgSenderId;
    }

    public String getRecentMsgSenderName() {
        return recentMsgSenderName;
    }

    public void setRecentMsgSenderName(String recentMsgSenderName) {
        this.recentMsgSenderName = recentMsgSenderName;
    }

    public String getRecentMsgDeletedById() {
        return recentMsgDeletedById;
    }

    public void setRecentMsgDeletedById(String recentMsgDeletedById) {
        this.recentMsgDeletedById = recentMsgDeletedById;
    }

    public String getRecentCreatedById() {
        return recentCreatedById;
    }

    public void setRecentCreatedById(String recentCreatedById) {
        this.recentCreatedById = recentCreatedById;
    }

    public String getRecentBlockById() {
        return recentBlockById;
    }

    public void setRecentBlockById(String recentBlockById) {
        this.recentBlockById = recentBlockById;
    }

    public String getRecentGroupName() {
        return recentGroupName;
    }

    public void setRecentGroupName(String recentGroupName) {
        this.recentGroupName = recentGroupName;
    }

    public String getRecentGroupProfile() {
        return recentGroupProfile;
    }

    public void setRecentGroupProfile(String recentGroupProfile) {
        this.recentGroupProfile = recentGroupProfile;
    }

    public List<String> getUserSilentSetting() {
        return userSilentSetting;
    }

    public void setUserSilentSetting(List<String> userSilentSetting) {
        this.userSilentSetting = userSilentSetting;
    }

    public String getSocietyId() {
        return societyId;
    }

    public void setSocietyId(String societyId) {
        this.societyId = societyId;
    }
}
