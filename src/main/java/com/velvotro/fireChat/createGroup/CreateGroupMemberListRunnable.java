/*
 * Applies a member-list server response to CreateGroupSelectMemberActivity through the observer's
 * activity field. The response is first stored with Paper. A success status then fills memberList,
 * shows recyclermember and feeds the shared adapter. Any other status hides the list and the
 * buttons, shows the no-data view and shows the server message. The first visible position is read
 * before the adapter update and scrolled back to after it, so a refresh keeps the user's place.
 */
package com.velvotro.fireChat.createGroup;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.chat.adaptor.GroupNewChatAdaptor;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

public final class CreateGroupMemberListRunnable implements Runnable {
    public final CreateGroupSelectMemberActivityMemberListObserver observer;
    public final MemberListResponse response;

    public CreateGroupMemberListRunnable(CreateGroupSelectMemberActivityMemberListObserver memberListObserver, MemberListResponse memberListResponse) {
        this.observer = memberListObserver;
        this.response = memberListResponse;
    }

    @Override
    public final void run() {
        CreateGroupSelectMemberActivityMemberListObserver memberListObserver = this.observer;
        MemberListResponse memberListResponse = this.response;
        new Gson().toJson(memberListResponse);
        memberListObserver.activity.llBtnsSelection.setVisibility(View.VISIBLE);
        // Written before the status check, so every response, failed ones included, replaces the
        // copy stored under "memberListchatResponce".
        Paper.book().write("memberListchatResponce", memberListResponse);
        // Status is compared case-sensitively with VariableBag.SUCCESS_CODE, and any mismatch
        // takes the failure branch.
        if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            memberListObserver.activity.memberList = memberListResponse.getMember();
            memberListObserver.activity.progress_bar.setVisibility(View.GONE);
            memberListObserver.activity.recyclermember.setVisibility(View.VISIBLE);
            memberListObserver.activity.tv_no_data.setVisibility(View.GONE);
            // Stays 0 when recyclermember has no layout manager; the cast assumes that any manager
            // set is a LinearLayoutManager.
            int i = 0;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) memberListObserver.activity.recyclermember.getLayoutManager();
            if (linearLayoutManager != null) {
                i = linearLayoutManager.findFirstVisibleItemPosition();
                GeneratedOutlineSupport.logWithInt("initView: pos ", i, "@@");
            }
            CreateGroupSelectMemberActivity createGroupSelectMemberActivity = memberListObserver.activity;
            GroupNewChatAdaptor groupNewChatAdaptor = createGroupSelectMemberActivity.newChatAdaptor;
            // The adapter is created and attached only on the first successful response; later
            // responses reuse it through upDateData.
            if (groupNewChatAdaptor != null) {
                groupNewChatAdaptor.upDateData(createGroupSelectMemberActivity.memberList);
            } else {
                createGroupSelectMemberActivity.newChatAdaptor = new GroupNewChatAdaptor(createGroupSelectMemberActivity, createGroupSelectMemberActivity.memberList);
                memberListObserver.activity.recyclermember.setAdapter(memberListObserver.activity.newChatAdaptor);
            }
            memberListObserver.activity.setUpInterface();
            // Keep the list at the first item that was visible before the refresh
            try {
                // Scrolls only if the new list still reaches that index: if item 7 was first
                // visible and 5 members come back, the list is left where it is.
                if (memberListResponse.getMember().size() > i) {
                    Tools.log("@@", "initView: scroll " + i);
                    memberListObserver.activity.recyclermember.scrollToPosition(i);
                }
            } catch (Exception e) {
                GeneratedOutlineSupport.appendMessageAndLog(e, GeneratedOutlineSupport.printStackTraceAndNewBuilder(e, "initView: "), "@@");
            }
        } else {
            memberListObserver.activity.llBtnsSelection.setVisibility(View.GONE);
            memberListObserver.activity.progress_bar.setVisibility(View.GONE);
            memberListObserver.activity.recyclermember.setVisibility(View.GONE);
            memberListObserver.activity.tv_no_data.setVisibility(View.VISIBLE);
            Tools.toast(memberListObserver.activity, memberListResponse.getMessage(), 0);
        }
    }
}
