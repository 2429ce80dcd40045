/*
 * Tests whether a member's user id equals the given id, ignoring case. It takes a raw Object and
 * casts it, so input that is not a member throws ClassCastException.
 */
package com.velvotro.chat.groupSelector;

import com.velvotro.networkResponce.MemberListResponse;

import java.util.function.Predicate;

public final class SelectMemberUserIdPredicate implements Predicate {
    public final String userId;

    public SelectMemberUserIdPredicate(String str) {
        this.userId = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((MemberListResponse.Member) obj).getUserId().equalsIgnoreCase(this.userId);
    }
}
