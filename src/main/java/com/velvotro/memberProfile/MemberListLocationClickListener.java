package com.velvotro.memberProfile;

import android.view.View;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

/* Asks for location permissions when clicked in MemberListActivity. */
public final class MemberListLocationClickListener implements View.OnClickListener {
    public final MemberListActivity memberListActivity;

    public MemberListLocationClickListener(MemberListActivity memberListActivity) {
        this.memberListActivity = memberListActivity;
    }

    /**
     * Both coarse and fine location are requested together. The rationale text is
     * R.string.location_per, and the result goes to MemberListLocationPermissionHandler.
     */
    public final void onClick(View view) {

        Permissions.check(memberListActivity,
                new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                memberListActivity.getString(R.string.location_per), null, new MemberListLocationPermissionHandler(memberListActivity));
    }
}
