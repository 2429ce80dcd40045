/*
 * Runs when the full member list request returns. On a "200" status, the response is persisted
 * with Paper, marked as coming from the network and kept as memberResponce1. It also seeds a new
 * FilterMemberFragment, and the tabbed list is shown before initView rebuilds the screen. Any
 * other status hides the progress bar and list views and shows the empty panel, leaving both the
 * stored copy and memberResponce1 as they were.
 */
package com.velvotro.memberProfile;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.memberProfile.fragment.FilterMemberFragment;
import com.velvotro.networkResponce.MemberResponse;

import io.paperdb.Paper;

import java.util.Objects;

/* Stores the member list response and applies it to MemberListActivity. */
public final class MemberListSaveRunnable implements Runnable {
    public final MemberListSubscriber subscriber;
    public final MemberResponse response;

    public MemberListSaveRunnable(MemberListSubscriber subscriber, MemberResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }

    public final void run() {

        // Fails fast on a null subscriber; a null response or status throws at getStatus instead.
        Objects.requireNonNull(subscriber);
        Gson gson = new Gson();
        String json = gson.toJson(response);
        if (response.getStatus().equalsIgnoreCase("200")) {
            // Only a 200 response replaces the list stored under "memberResponce".
            Paper.book().write("memberResponce", response);

            // isDataFromInternet is set only here, never on the failure branch.
            subscriber.memberListActivity.isDataFromInternet = true;
            subscriber.memberListActivity.ps_bar.setVisibility(View.GONE);
            subscriber.memberListActivity.linLayNoData.setVisibility(View.GONE);
            subscriber.memberListActivity.viewPager.setVisibility(View.VISIBLE);
            subscriber.memberListActivity.tabs.setVisibility(View.VISIBLE);
            subscriber.memberListActivity.memberResponce1 = response;

            subscriber.memberListActivity.lin_list_view.setVisibility(View.VISIBLE);
            subscriber.memberListActivity.view_geo_tag.setVisibility(View.GONE);
            subscriber.memberListActivity.isList = true;
            // The fragment is built from the response just stored in memberResponce1, and before
            // initView runs.
            subscriber.memberListActivity.filterMemberFragment = new FilterMemberFragment(subscriber.memberListActivity.memberResponce1);

            subscriber.memberListActivity.initView();

        } else {
            subscriber.memberListActivity.ps_bar.setVisibility(View.GONE);
            subscriber.memberListActivity.viewPager.setVisibility(View.GONE);
            subscriber.memberListActivity.tabs.setVisibility(View.GONE);
            subscriber.memberListActivity.view_geo_tag.setVisibility(View.GONE);
            subscriber.memberListActivity.lin_list_view.setVisibility(View.GONE);
            subscriber.memberListActivity.linLayNoData.setVisibility(View.VISIBLE);
        }
    }
}
