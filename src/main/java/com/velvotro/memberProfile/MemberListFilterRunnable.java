/*
 * Runs once a filtered member request returns and turns its status into a view state on the
 * activity held by the subscriber. On a "200" status, the response and the stored filter text go
 * through getFilterMembers, and the result is written to memberResponce1. The activity's noData
 * flag, read after that call, then picks between the empty panel and the tabbed list. Only the
 * list branch calls initView. Any other status shows the same empty panel as the noData case.
 * Every path sets isListFilter to true.
 */
package com.velvotro.memberProfile;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.MemberResponse;

import java.util.Objects;

/* Applies a filtered member list response to MemberListActivity. */
public final class MemberListFilterRunnable implements Runnable {
    public final FilteredMemberListSubscriber subscriber;
    public final MemberResponse response;
    public final String filter;

    public MemberListFilterRunnable(FilteredMemberListSubscriber subscriber, MemberResponse response, String filter) {
        this.subscriber = subscriber;
        this.response = response;
        this.filter = filter;
    }

    public final void run() {

        // A null subscriber fails here before any activity field is touched; a null response or a
        // null status instead throws at getStatus below.
        Objects.requireNonNull(subscriber);
        Gson gson = new Gson();
        String json = gson.toJson(response);
        // The status is compared as text ignoring case, so only the string "200" takes the data
        // path; "201" or "OK" go to the empty panel.
        if (response.getStatus().equalsIgnoreCase("200")) {

            subscriber.memberListActivity.memberResponce1 = subscriber.memberListActivity.getFilterMembers(response, filter);
            // noData is read only after getFilterMembers has run, so whatever that call leaves in
            // it decides which branch runs.
            if (subscriber.memberListActivity.noData) {
                subscriber.memberListActivity.isListFilter = true;
                subscriber.memberListActivity.ps_bar.setVisibility(View.GONE);
                subscriber.memberListActivity.viewPager.setVisibility(View.GONE);
                subscriber.memberListActivity.tabs.setVisibility(View.GONE);
                subscriber.memberListActivity.view_geo_tag.setVisibility(View.GONE);
                subscriber.memberListActivity.lin_list_view.setVisibility(View.GONE);
                subscriber.memberListActivity.linLayNoData.setVisibility(View.VISIBLE);
            } else {

                subscriber.memberListActivity.ps_bar.setVisibility(View.GONE);
                subscriber.memberListActivity.viewPager.setVisibility(View.VISIBLE);
                subscriber.memberListActivity.tabs.setVisibility(View.VISIBLE);
                subscriber.memberListActivity.lin_list_view.setVisibility(View.VISIBLE);
                subscriber.memberListActivity.view_geo_tag.setVisibility(View.GONE);
                subscriber.memberListActivity.linLayNoData.setVisibility(View.GONE);
                // isList becomes true only in this branch, where a non-empty filtered list is
                // shown.
                subscriber.memberListActivity.isList = true;
                subscriber.memberListActivity.isListFilter = true;

                // initView runs last, after memberResponce1 and both flags are set, so it sees the
                // filtered list.
                subscriber.memberListActivity.initView();

            }
        } else {
            subscriber.memberListActivity.isListFilter = true;
            subscriber.memberListActivity.ps_bar.setVisibility(View.GONE);
            subscriber.memberListActivity.viewPager.setVisibility(View.GONE);
            subscriber.memberListActivity.tabs.setVisibility(View.GONE);
            subscriber.memberListActivity.view_geo_tag.setVisibility(View.GONE);
            subscriber.memberListActivity.lin_list_view.setVisibility(View.GONE);
            subscriber.memberListActivity.linLayNoData.setVisibility(View.VISIBLE);
        }
    }
}
