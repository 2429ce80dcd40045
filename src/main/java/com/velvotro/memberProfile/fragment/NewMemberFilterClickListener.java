/*
 * Click handler for the "new member" filter chip in FilterMemberFragment, the mirror of the "my
 * team" handler, working on the same fragment fields. Each click first switches "my team" off and
 * sets isFirstMyTeam back to true, so the two filters never stay on together. It then toggles "new
 * member": when isFirstNewMember is true, strNewMember becomes "1" and ShowMe takes the localized
 * "new_members" label; otherwise strNewMember becomes "0" and ShowMe is emptied.
 */
package com.velvotro.memberProfile.fragment;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;

public final class NewMemberFilterClickListener implements View.OnClickListener {
    public final FilterMemberFragment filterMemberFragment;

    public NewMemberFilterClickListener(FilterMemberFragment filterMemberFragment) {
        this.filterMemberFragment = filterMemberFragment;
    }

    public final void onClick(View view) {
        filterMemberFragment.tv_team_member.setBackground(ContextCompat.getDrawable(filterMemberFragment.requireActivity(), R.drawable.capsule_shape_white));
        // Text colour is only updated on API 23 and above; on older devices only the chip
        // background changes.
        if (Build.VERSION.SDK_INT >= 23) {
            GeneratedOutlineSupport.setFragmentTextColorRes(filterMemberFragment, (int) R.color.textPrimaryColor, filterMemberFragment.tv_team_member);
        }
        filterMemberFragment.strMyTeam = "0";
        filterMemberFragment.isFirstMyTeam = true;
        // Currently off, so switch it on and highlight the chip; clearing the flag makes the next
        // click take the branch below.
        if (filterMemberFragment.isFirstNewMember) {
            filterMemberFragment.strNewMember = "1";
            filterMemberFragment.ShowMe = filterMemberFragment.preferenceManager.getJSONKeyStringObject("new_members");
            filterMemberFragment.tv_new_member.setBackground(ContextCompat.getDrawable(filterMemberFragment.requireActivity(), R.drawable.capsule_shape_colorprimery));
            if (Build.VERSION.SDK_INT >= 23) {
                GeneratedOutlineSupport.setFragmentTextColorRes(filterMemberFragment, (int) R.color.white, filterMemberFragment.tv_new_member);
            }
            filterMemberFragment.isFirstNewMember = false;
            return;
        }
        // Currently on; resetting strNewMember, ShowMe and the flag returns this filter to its off
        // state.
        filterMemberFragment.strNewMember = "0";
        filterMemberFragment.ShowMe = "";
        filterMemberFragment.tv_new_member.setBackground(ContextCompat.getDrawable(filterMemberFragment.requireActivity(), R.drawable.capsule_shape_white));
        if (Build.VERSION.SDK_INT >= 23) {
            GeneratedOutlineSupport.setFragmentTextColorRes(filterMemberFragment, (int) R.color.textPrimaryColor, filterMemberFragment.tv_new_member);
        }
        filterMemberFragment.isFirstNewMember = true;
    }
}
