/*
 * Handles the member-profile fetch for MemberProfessionDetailActivity. A success is applied on the
 * UI thread: the response is stored on the activity, the loaded layout replaces the spinner and
 * the empty view, and the header shows the name, unit location and profile picture. After all of
 * that, initCode runs. A failure only posts MemberProfessionDetailNoOpRunnable to the UI thread.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;

import com.velvotro.R;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.Tools;

import android.view.View;

import rx.Subscriber;

/**
 * The profile fetch's subscriber, under the name its split-out MemberProfessionDetailResponseRunnable uses (that
 * runnable is another version of this step, with the floor and block as the header; this one runs).
 */
public class MemberProfessionDetailSubscriber extends Subscriber<NewMemberResponse> {
    /**
     * The screen that receives the results; each callback posts its work through this activity's
     * runOnUiThread.
     */
    public final MemberProfessionDetailActivity memberProfessionDetailActivity;

    public MemberProfessionDetailSubscriber(MemberProfessionDetailActivity memberProfessionDetailActivity) {
        this.memberProfessionDetailActivity = memberProfessionDetailActivity;
    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on or logged. Only the shared
                        // MemberProfessionDetailNoOpRunnable is posted.
                        memberProfessionDetailActivity.runOnUiThread(MemberProfessionDetailNoOpRunnable.INSTANCE);
                    }

                    @SuppressLint("all")
                    @Override
                    public void onNext(NewMemberResponse basicTokenResponse) {
                        // Every view change below touches the activity's views, so the whole block
                        // runs on the UI thread.
                        memberProfessionDetailActivity.runOnUiThread(() -> {


                            // The response is stored first because initCode, called last, works
                            // from the activity's newMemberResponse.
                            memberProfessionDetailActivity.newMemberResponse = basicTokenResponse;

                            // All three state views are set together, so only the data layout
                            // stays visible.
                            memberProfessionDetailActivity.lin_no_data.setVisibility(View.GONE);
                            memberProfessionDetailActivity.ps_bar.setVisibility(View.GONE);
                            memberProfessionDetailActivity.rel_data.setVisibility(View.VISIBLE);
                            memberProfessionDetailActivity.memberProfeDetActivityTv_userName.setTextWithMarquee(basicTokenResponse.getUserFullName() + "");

                            // The header is the units label, " - ", the floor, ", " and then the
                            // unit. For example, floor "2nd" with unit "204" reads as the label
                            // followed by " - 2nd, 204".
                            memberProfessionDetailActivity.memberProfeDetActivityTv_user_block.setTextWithMarquee(memberProfessionDetailActivity.getResources().getString(R.string.units) + " - "
                                    + basicTokenResponse.getFloorName() + ", " + basicTokenResponse.getUnitName());

                            Tools.displayImageProfileCir(memberProfessionDetailActivity, memberProfessionDetailActivity.memberProfeDetActivityCir_profile, basicTokenResponse.getUserProfilePic());

                            // Runs last, after the response is stored and the header views are
                            // filled.
                            memberProfessionDetailActivity.initCode();
                        });

                    }
}
