package com.velvotro.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.adapter.SearchMemberAdapter;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

/**
 * Applies a member-list response while keeping the user's scroll position across refreshes.
 */
public final class SearchMemberActivity5ResponseRunnable implements Runnable {
    public final SearchMemberActivity$5 observer;
    public final MemberListResponse response;

    public SearchMemberActivity5ResponseRunnable(SearchMemberActivity$5 observer, MemberListResponse memberListResponse) {
        this.observer = observer;
        this.response = memberListResponse;
    }

    @Override
    public void run() {
        SearchMemberActivity$5 observer = this.observer;
        MemberListResponse memberListResponse = this.response;
        new Gson().toJson(memberListResponse);
        // Cache the latest member list for offline use
        Paper.book().write("memberListchatResponce", memberListResponse);
        int i = 0;
        // Success needs an exact, case-sensitive match with VariableBag.SUCCESS_CODE. getStatus()
        // must be non-null.
        if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            observer.this$0.memberList = memberListResponse;
            observer.this$0.progress_bar.setVisibility(8);
            observer.this$0.recyclerMember.setVisibility(0);
            observer.this$0.relativeSearchMember.setVisibility(0);
            observer.this$0.rel_no_data.setVisibility(8);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) observer.this$0.recyclerMember.getLayoutManager();
            if (linearLayoutManager != null) {
                // Read before the adapter is refilled; once the data changes, the old position is
                // gone. i stays 0 when no layout manager is set.
                i = linearLayoutManager.findFirstVisibleItemPosition();
                Tools.log("@@", "initView: pos " + i);
            }
            if (observer.this$0.searchMemberAdapter != null) {
                observer.this$0.searchMemberAdapter.upDateData(memberListResponse.getMember());
            } else {
                observer.this$0.searchMemberAdapter = new SearchMemberAdapter(observer.this$0, memberListResponse.getMember());
                observer.this$0.recyclerMember.setAdapter(observer.this$0.searchMemberAdapter);
            }
            // Called on every success, so a newly created adapter also gets the interface.
            observer.this$0.setUpInterface();
            // Restore the previous scroll position
            try {
                // Scrolls back only if the new list is long enough. With 40 members and i = 12 it
                // returns to row 12; with 10 members it does not scroll.
                if (memberListResponse.getMember().size() > i) {
                    Tools.log("@@", "initView: scroll " + i);
                    observer.this$0.recyclerMember.scrollToPosition(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("@@", "initView: " + e.getMessage());
            }
        } else {
            observer.this$0.progress_bar.setVisibility(8);
            observer.this$0.recyclerMember.setVisibility(8);
            observer.this$0.relativeSearchMember.setVisibility(8);
            observer.this$0.rel_no_data.setVisibility(0);
            Tools.toast(observer.this$0, memberListResponse.getMessage(), 0);
        }
    }
}
