package com.velvotro.fireChat.createGroup;

import com.velvotro.fireChat.model.MembersData;

import java.util.ArrayList;

/**
 * Posted on the event bus when members were added to a group (their chat ids and profiles).
 */
public class AddMoreMember {
    public final ArrayList<String> userChatIds;
    public final ArrayList<MembersData> members;

    public AddMoreMember(ArrayList<String> userChatIds, ArrayList<MembersData> members) {
        this.userChatIds = userChatIds;
        this.members = members;
    }
}
