/*
 * Applies a fetched member list to the member selection screen. The response is stored with Paper
 * whatever its status. On success the member list is used as is, the adapter is created or
 * refreshed, setUpInterface runs and the list scrolls back to its earlier first visible row. On
 * failure the selection buttons and the list are hidden and the empty text is shown.
 */
package com.velvotro.chat.groupSelector;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvotro.chat.adaptor.GroupNewChatAdaptor;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Iterator;

public final class SelectMemberListRunnable implements Runnable {
    public final SelectMemberListObserver subscriber;
    public final MemberListResponse response;

    public SelectMemberListRunnable(SelectMemberListObserver subscriber, MemberListResponse memberListResponse) {
        this.subscriber = subscriber;
        this.response = memberListResponse;
    }

    @Override
    public final void run() {
        MemberListResponse memberListResponse = this.response;
        new Gson().toJson(memberListResponse);
        // The selection buttons are shown before the status check and hidden again in the failure
        // branch.
        subscriber.activity.llBtnsSelection.setVisibility(View.VISIBLE);
        Paper.book().write("memberListchatResponce", memberListResponse);
        if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            // The loop only logs the names of blocked members; they stay in the list.
            Iterator<MemberListResponse.Member> it = memberListResponse.getMember().iterator();
            while (it.hasNext()) {
                MemberListResponse.Member member = it.next();
                if (member.isBlockStatus()) {
                    Tools.log("eee", "onNext: " + member.getUserFullName());
                }
            }
            // The activity keeps the response's own list object rather than a copy, so later
            // changes made through either reference affect the same list.
            subscriber.activity.memberList = memberListResponse.getMember();
            subscriber.activity.progress_bar.setVisibility(View.GONE);
            subscriber.activity.recyclermember.setVisibility(View.VISIBLE);
            subscriber.activity.tv_no_data.setVisibility(View.GONE);
            // The first visible position is read before the adapter gets new data, and it stays 0
            // when there is no layout manager.
            RecyclerView.LayoutManager layoutManager = subscriber.activity.recyclermember.getLayoutManager();
            int i = 0;
            if (layoutManager != null) {
                i = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                Tools.log("@@", "initView: pos " + i);
            }
            GroupNewChatAdaptor newChatAdaptor = subscriber.activity.newChatAdaptor;
            SelectMemberActivity selectMemberActivity = subscriber.activity;
            // The first load builds the adapter and attaches it; later loads pass the list to
            // upDateData.
            if (newChatAdaptor != null) {
                selectMemberActivity.newChatAdaptor.upDateData(selectMemberActivity.memberList);
            } else {
                selectMemberActivity.newChatAdaptor = new GroupNewChatAdaptor(selectMemberActivity, selectMemberActivity.memberList);
                SelectMemberActivity selectMemberActivity2 = subscriber.activity;
                selectMemberActivity2.recyclermember.setAdapter(selectMemberActivity2.newChatAdaptor);
            }
            subscriber.activity.setUpInterface();
            try {
                // The position is reused only if it is below the new size, so 6 with 4 members
                // skips the scroll. Errors are logged.
                if (memberListResponse.getMember().size() > i) {
                    Tools.log("@@", "initView: scroll " + i);
                    subscriber.activity.recyclermember.scrollToPosition(i);
                }
            } catch (Exception e) {
                Tools.log("@@", "initView: " + e);
            }
        } else {
            subscriber.activity.llBtnsSelection.setVisibility(View.GONE);
            subscriber.activity.progress_bar.setVisibility(View.GONE);
            subscriber.activity.recyclermember.setVisibility(View.GONE);
            subscriber.activity.tv_no_data.setVisibility(View.VISIBLE);
            Tools.toast(subscriber.activity, memberListResponse.getMessage(), 0);
        }
    }
}
