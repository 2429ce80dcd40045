package com.velvotro.memberProfile;

/**
 * The location button's permission answer, under the name its split-out click listener uses: each grant switches the
 * screen between the member list and the map (LocationPermissionHandler).
 */
public class MemberListActivity$2 extends LocationPermissionHandler {

    public MemberListActivity$2(MemberListActivity memberListActivity) {
        super(memberListActivity);
    }
}
