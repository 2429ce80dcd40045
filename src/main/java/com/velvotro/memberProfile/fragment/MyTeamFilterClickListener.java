/*
 * Click handler for the "my team" filter chip in FilterMemberFragment that writes its result
 * straight into the fragment's fields. Each click first switches the "new member" filter off, so
 * at most one of the two filters is on at a time. It then toggles "my team": isFirstMyTeam true
 * means the filter is currently off, so a first click sets strMyTeam to "1" and a second click
 * sets it back to "0". ShowMe receives the localized "my_team" label while the filter is on and an
 * empty string when it is off.
 */
package com.velvotro.memberProfile.fragment;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;

public final class MyTeamFilterClickListener implements View.OnClickListener {
    public final FilterMemberFragment filterMemberFragment;

    public MyTeamFilterClickListener(FilterMemberFragment filterMemberFragment) {
        this.filterMemberFragment = filterMemberFragment;
    }

    public final void onClick(View view) {
        filterMemberFragment.tv_new_member.setBackground(ContextCompat.getDrawable(filterMemberFragment.requireActivity(), R.drawable.capsule_shape_white));
        // Text colour is only changed on API 23 and above; on older devices only the background
        // switches.
        if (Build.VERSION.SDK_INT >= 23) {
            GeneratedOutlineSupport.setFragmentTextColorRes(filterMemberFragment, (int) R.color.textPrimaryColor, filterMemberFragment.tv_new_member);
        }
        filterMemberFragment.strNewMember = "0";
        filterMemberFragment.isFirstNewMember = true;
        // Filter is off, so turn it on, highlight the chip and flip the flag so the next click
        // turns it off.
        if (filterMemberFragment.isFirstMyTeam) {
            filterMemberFragment.strMyTeam = "1";
            filterMemberFragment.ShowMe = filterMemberFragment.preferenceManager.getJSONKeyStringObject("my_team");
            filterMemberFragment.tv_team_member.setBackground(ContextCompat.getDrawable(filterMemberFragment.requireActivity(), R.drawable.capsule_shape_colorprimery));
            if (Build.VERSION.SDK_INT >= 23) {
                GeneratedOutlineSupport.setFragmentTextColorRes(filterMemberFragment, (int) R.color.white, filterMemberFragment.tv_team_member);
            }
            filterMemberFragment.isFirstMyTeam = false;
            return;
        }
        // Filter was on; clearing ShowMe and resetting the flag returns the chip to its off state.
        filterMemberFragment.strMyTeam = "0";
        filterMemberFragment.ShowMe = "";
        filterMemberFragment.tv_team_member.setBackground(filterMemberFragment.requireActivity().getDrawable(R.drawable.capsule_shape_white));
        if (Build.VERSION.SDK_INT >= 23) {
            GeneratedOutlineSupport.setFragmentTextColorRes(filterMemberFragment, (int) R.color.textPrimaryColor, filterMemberFragment.tv_team_member);
        }
        filterMemberFragment.isFirstMyTeam = true;
    }
}
