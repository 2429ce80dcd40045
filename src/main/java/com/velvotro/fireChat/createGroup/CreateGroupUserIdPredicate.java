/*
 * Matches a MemberListResponse.Member whose user id equals the given id, ignoring case; non-Member
 * input throws ClassCastException, and a null member id throws NullPointerException.
 */
package com.velvotro.fireChat.createGroup;

import com.velvotro.networkResponce.MemberListResponse;

import java.util.function.Predicate;

public final class CreateGroupUserIdPredicate implements Predicate {
    public final String userId;

    public CreateGroupUserIdPredicate(String str) {
        this.userId = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((MemberListResponse.Member) obj).getUserId().equalsIgnoreCase(this.userId);
    }
}
