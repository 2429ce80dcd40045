/*
 * Pairs one member's userChatId with that member's unread count. Firestore builds entries through
 * the empty constructor and setters, and the second constructor sets both fields at once.
 */
package com.velvotro.fireChat.model;

import java.io.Serializable;

/**
 * A member's unread count in a conversation (RecentChat.unReadData).
 */
public class UnReadData implements Serializable {
    private String userChatId;
    /**
     * The count is a String, so callers must parse it before doing arithmetic.
     */
    private String countUnread;

    public UnReadData() {
    }

    public UnReadData(String userChatId, String countUnread) {
        this.userChatId = userChatId;
        this.countUnread = countUnread;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public String getCountUnread() {
        return countUnread;
    }

    public void setCountUnread(String countUnread) {
        this.countUnread = countUnread;
    }
}
