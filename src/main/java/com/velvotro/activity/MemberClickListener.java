/*
 * Member-tap callback for MemberHomeAdapter that opens NewMemberDetailsActivity for the tapped
 * member, passing the member's user id and full name as extras.
 */
package com.velvotro.activity;

import android.content.Intent;

import com.velvotro.adapter.MemberHomeAdapter;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.SliderResponse;

public final class MemberClickListener implements MemberHomeAdapter.MembersInterFace {
    public final DashBoardActivity activity;

    public MemberClickListener(DashBoardActivity dashBoardActivity) {
        this.activity = dashBoardActivity;
    }

    @Override
    public final void click(SliderResponse.Member member) {
        Intent intent = new Intent(this.activity, NewMemberDetailsActivity.class);
        // The screen being opened must read exactly these keys, "recidentId" and "recidentName",
        // spelled as they are here.
        intent.putExtra("recidentId", member.getUserId());
        intent.putExtra("recidentName", member.getUserFullName());
        this.activity.startActivity(intent);
    }
}
