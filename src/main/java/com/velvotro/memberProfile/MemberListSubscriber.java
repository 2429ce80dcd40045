/*
 * Applies the member-list request result to MemberListActivity on its UI thread. On success the
 * response is written to Paper under "memberResponce" and kept in memberResponce1. The list views
 * are then shown, a FilterMemberFragment is built from that response, and initView redraws the
 * screen. On an error, or on a non-success status, the spinner stops. The no-data layout appears
 * only when no earlier list is held in memberResponce1, so a list already on screen stays visible.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import rx.Subscriber;

/**
 * The member list call's subscriber, under the name its split-out MemberListSaveRunnable uses (that runnable is
 * another version of this step: it hides the list on a failed answer too; this one runs).
 */
public class MemberListSubscriber extends Subscriber<Object> {
    public final MemberListActivity memberListActivity;

    public MemberListSubscriber(MemberListActivity memberListActivity) {
        this.memberListActivity = memberListActivity;
    }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                memberListActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("retrofitCall", "onError: " + e);
                        // The spinner is hidden on every outcome, before the cached-list check.
                        memberListActivity.ps_bar.setVisibility(View.GONE);
                        // A null memberResponce1 means nothing has been shown yet, so the empty
                        // view is the only thing left to show.
                        if (memberListActivity.memberResponce1 == null) {
                            memberListActivity.linLayNoData.setVisibility(View.VISIBLE);
                        }
                        Tools.toast(memberListActivity, "" + memberListActivity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                    }
                });

            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onNext(final Object memberRes) {
                // The cast runs on the calling thread; an answer that is not a MemberResponse
                // throws before the UI work is posted.
                MemberResponse memberResponce = (MemberResponse) memberRes;
                memberListActivity.runOnUiThread(() -> {
                    memberListActivity.ps_bar.setVisibility(View.GONE);
                    // The null test comes first so that equalsIgnoreCase is never called on a
                    // missing status. Only a status equal to VariableBag.SUCCESS_CODE, ignoring
                    // case, counts as success.
                    if (memberResponce.getStatus() != null && memberResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        // Cache the list so the next launch can show it before the network answers
                        Paper.book().write("memberResponce", memberResponce);
                        memberListActivity.viewPager.setVisibility(View.VISIBLE);
                        memberListActivity.tabs.setVisibility(View.VISIBLE);
                        // The field must be set before the next lines run, because
                        // FilterMemberFragment is built from it and initView runs after it.
                        memberListActivity.memberResponce1 = memberResponce;
                        memberListActivity.lin_list_view.setVisibility(View.VISIBLE);
                        memberListActivity.linLayNoData.setVisibility(View.GONE);
                        memberListActivity.view_geo_tag.setVisibility(View.GONE);
                        memberListActivity.isList = true;
                        // A new fragment is created on each success, so filters always work on the
                        // latest list rather than an older one.
                        memberListActivity.filterMemberFragment = new FilterMemberFragment(memberListActivity.memberResponce1);
                        memberListActivity.initView();
                    } else if (memberListActivity.memberResponce1 == null) {
                        memberListActivity.linLayNoData.setVisibility(View.VISIBLE);
                    }
                });
            }
}
