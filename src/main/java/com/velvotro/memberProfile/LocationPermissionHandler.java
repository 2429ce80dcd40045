/*
 * Responds to a granted location permission by switching MemberListActivity between its member
 * list and its geo-tag map, writing directly to the activity's public views and flags. The
 * activity's isList flag sets the direction. True switches to the map and false switches back to
 * the list, so each grant is one toggle step.
 */
package com.velvotro.memberProfile;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.geoTag.GeoTagClusterFragment;

public class LocationPermissionHandler extends PermissionHandler {
    private final MemberListActivity memberListActivity;

    public LocationPermissionHandler(final MemberListActivity memberListActivity) {
       this.memberListActivity = memberListActivity;
    }

    @Override
    public void onGranted() {
        // The GeoTagClusterFragment is placed only on the first switch to the map. Later switches
        // just show the container again, reusing the fragment already in view_geo_tag.
        if (memberListActivity.isList) {
            memberListActivity.menu_location.setImageResource(R.drawable.ic_baseline_format_list_bulleted_24);
            memberListActivity.isList = false;
            memberListActivity.lin_list_view.setVisibility(View.GONE);
            memberListActivity.view_geo_tag.setVisibility(View.VISIBLE);
            if (memberListActivity.isFistTimeView) {
                memberListActivity.isFistTimeView = false;
                FragmentManager fragmentManager = memberListActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.disallowAddToBackStack();
                GeoTagClusterFragment fragment = new GeoTagClusterFragment();

                transaction.replace(R.id.view_geo_tag, fragment, "MY_FRAGMENT_GEO");
                transaction.commitAllowingStateLoss();
            }
            memberListActivity.tv_title.setTextWithMarquee(memberListActivity.preferenceManager.getJSONKeyStringObject("location"));
        } else {
            // Runs the base class onResume before showing the list again, going through the
            // activity's helper because super cannot be called from here.
            memberListActivity.superOnResume();
            memberListActivity.menu_location.setImageResource(R.drawable.ic_my_location_black_24dp);
            memberListActivity.lin_list_view.setVisibility(View.VISIBLE);
            memberListActivity.view_geo_tag.setVisibility(View.GONE);
            memberListActivity.isList = true;
            memberListActivity.tv_title.setTextWithMarquee(memberListActivity.title);
        }
    }
}
