package com.velvotro.memberProfile;

/**
 * The location button's permission answer, under the name its split-out click listener uses: each grant switches the
 * screen between the member list and the map (LocationPermissionHandler).
 */
public class MemberListLocationPermissionHandler extends LocationPermissionHandler {

    public MemberListLocationPermissionHandler(MemberListActivity memberListActivity) {
        super(memberListActivity);
    }
}
