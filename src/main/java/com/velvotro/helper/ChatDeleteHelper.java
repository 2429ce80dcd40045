/*
 * Holds an id together with a flag saying whether it refers to a group.
 */
package com.velvotro.helper;

public class ChatDeleteHelper {
    public boolean isGroup;
    public String id;

    public ChatDeleteHelper(boolean isGroup, String id) {
        this.isGroup = isGroup;
        this.id = id;
    }
}
