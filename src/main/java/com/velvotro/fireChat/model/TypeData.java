/*
 * Pairs one member's userChatId with a typing flag. Firestore builds entries through the empty
 * constructor and setters, and the second constructor sets both fields at once.
 */
package com.velvotro.fireChat.model;

import java.io.Serializable;

/**
 * Whether a member of a conversation is typing (RecentChat.typeData).
 */
public class TypeData implements Serializable {
    private String userChatId;
    private boolean typing;

    public TypeData() {
    }

    public TypeData(String userChatId, boolean typing) {
        this.userChatId = userChatId;
        this.typing = typing;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    /**
     * Firestore maps this getter to a field named typing.
     */
    public boolean isTyping() {
        return typing;
    }

    public void setTyping(boolean typing) {
        this.typing = typing;
    }
}
