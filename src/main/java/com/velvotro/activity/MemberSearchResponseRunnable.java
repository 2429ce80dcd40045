/*
 * Applies one member-list response on the UI thread. It first writes the response to Paper under
 * "memberListchatResponce", whatever the status. On success it stores the list on the activity,
 * shows the list and search bar, and hands the members to the adapter. It then restores the scroll
 * position read before the update. Any other status hides the list and search bar, shows the
 * no-data panel and toasts the server's message.
 */
package com.velvotro.activity;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.SearchMemberAdapter;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

public final class MemberSearchResponseRunnable implements Runnable {
    public final MemberSearchObserver observer;
    public final MemberListResponse response;

    public MemberSearchResponseRunnable(MemberSearchObserver observer, MemberListResponse response) {
        this.observer = observer;
        this.response = response;
    }

    @Override
    public void run() {
        new Gson().toJson(response);
        // Cache the latest member list for offline use
        Paper.book().write("memberListchatResponce", response);
        // Stays 0 when the list has no layout manager, so the restore step below targets the first
        // row.
        int i = 0;
        // Exact, case-sensitive match against VariableBag.SUCCESS_CODE.
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            observer.activity.memberList = response;
            observer.activity.progress_bar.setVisibility(View.GONE);
            observer.activity.recyclerMember.setVisibility(View.VISIBLE);
            observer.activity.relativeSearchMember.setVisibility(View.VISIBLE);
            observer.activity.rel_no_data.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) observer.activity.recyclerMember.getLayoutManager();
            if (linearLayoutManager != null) {
                // Read before the adapter gets new data, so a refresh can return the member to the
                // same place.
                i = linearLayoutManager.findFirstVisibleItemPosition();
                Tools.log("@@", "initView: pos " + i);
            }
            // The adapter is built and attached only on the first success. Later responses replace
            // its data through upDateData.
            if (observer.activity.searchMemberAdapter != null) {
                observer.activity.searchMemberAdapter.upDateData(response.getMember());
            } else {
                observer.activity.searchMemberAdapter = new SearchMemberAdapter(observer.activity, response.getMember());
                observer.activity.recyclerMember.setAdapter(observer.activity.searchMemberAdapter);
            }
            // Called on every success, after the adapter exists.
            observer.activity.setUpInterface();
            // Restore the previous scroll position
            try {
                // Scrolls only if the new list still has that index. For example, position 12 with
                // 10 members leaves the list where the update put it.
                if (response.getMember().size() > i) {
                    Tools.log("@@", "initView: scroll " + i);
                    observer.activity.recyclerMember.scrollToPosition(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("@@", "initView: " + e.getMessage());
            }
        } else {
            observer.activity.progress_bar.setVisibility(View.GONE);
            observer.activity.recyclerMember.setVisibility(View.GONE);
            observer.activity.relativeSearchMember.setVisibility(View.GONE);
            observer.activity.rel_no_data.setVisibility(View.VISIBLE);
            // Type 0 is passed to Tools.toast as given.
            Tools.toast(observer.activity, response.getMessage(), 0);
        }
    }
}
