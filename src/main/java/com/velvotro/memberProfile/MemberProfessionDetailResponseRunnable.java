/*
 * Runs with the result of a member details request for the subscriber's activity. On a "200"
 * status it stores the response in newMemberResponse and swaps the progress bar and no-data panel
 * for the data layout. It then fills the name, the floor-block line and the round profile image,
 * and finally calls initCode. Any other status shows the server message as an error toast and
 * finishes the activity.
 */
package com.velvotro.memberProfile;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

/* Applies a member details response to MemberProfessionDetailActivity. */
public final class MemberProfessionDetailResponseRunnable implements Runnable {
    public final MemberProfessionDetailSubscriber subscriber;
    public final NewMemberResponse response;

    public MemberProfessionDetailResponseRunnable(MemberProfessionDetailSubscriber subscriber, NewMemberResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    public final void run() {

        // A null subscriber throws here; a null response or status throws at getStatus.
        Objects.requireNonNull(subscriber);
        Gson gson = new Gson();
        String json = gson.toJson(response);
        if (response.getStatus().equalsIgnoreCase("200")) {

            subscriber.memberProfessionDetailActivity.newMemberResponse = response;
            subscriber.memberProfessionDetailActivity.lin_no_data.setVisibility(View.GONE);
            subscriber.memberProfessionDetailActivity.ps_bar.setVisibility(View.GONE);
            subscriber.memberProfessionDetailActivity.rel_data.setVisibility(View.VISIBLE);
            // Concatenating with "" always yields a String, so a null full name is shown as the
            // text "null".
            subscriber.memberProfessionDetailActivity.memberProfeDetActivityTv_userName.setTextWithMarquee("" + subscriber.memberProfessionDetailActivity.newMemberResponse.getUserFullName());
            // Floor "A" and block "Tower 1" give "A - Tower 1".
            subscriber.memberProfessionDetailActivity.memberProfeDetActivityTv_user_block.setTextWithMarquee(subscriber.memberProfessionDetailActivity.newMemberResponse.getFloorName() + " - " + subscriber.memberProfessionDetailActivity.newMemberResponse.getBlockName());
            Tools.displayImageProfileCir(subscriber.memberProfessionDetailActivity, subscriber.memberProfessionDetailActivity.memberProfeDetActivityCir_profile, subscriber.memberProfessionDetailActivity.newMemberResponse.getUserProfilePic());
            // initCode runs after newMemberResponse and the header views are filled.
            subscriber.memberProfessionDetailActivity.initCode();
        } else {
            Tools.toast(subscriber.memberProfessionDetailActivity, response.getMessage(), VariableBag.ERROR);
            // finish follows the toast, so any non-200 status closes the screen.
            subscriber.memberProfessionDetailActivity.finish();
        }
    }
}
