/*
 * Applies a fetched member list to the new-message screen. run caches the response with Paper. On
 * the success status it refreshes or creates the activity's member adapter, swaps the progress bar
 * for the list and tries to keep the scroll position. On any other status it shows the empty view
 * and toasts the response message. Every view it touches belongs to the activity held in
 * callback.outer, so it must run on the UI thread.
 */
package com.velvotro.chat;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.chat.adaptor.CraeteNewChatAdaptor;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.Objects;

public final class NewMessageMemberListTask implements Runnable {
    public final NewMessageMemberListObserver callback;
    public final MemberListResponse memberListResponse;

    public NewMessageMemberListTask(NewMessageMemberListObserver callback, MemberListResponse memberListResponse) {
        this.callback = callback;
        this.memberListResponse = memberListResponse;
    }

    /**
     * Throws before caching anything if callback is null. The response is stored under
     * memberListchatResponce whatever its status.
     */
    public final void run() {
        Objects.requireNonNull(callback);
        new Gson().toJson(memberListResponse);
        Paper.book().write("memberListchatResponce", memberListResponse);
        if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            NewMessageListActivity newMessageListActivity = callback.outer;
            newMessageListActivity.memberList = memberListResponse;
            newMessageListActivity.progress_bar.setVisibility(View.GONE);
            callback.outer.recyclermember.setVisibility(View.VISIBLE);
            callback.outer.tv_no_data.setVisibility(View.GONE);
            // Stays 0 when there is no layout manager. It is read before the data is replaced, so
            // it is the first row the user saw in the old list.
            int i = 0;
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) callback.outer.recyclermember.getLayoutManager();
            if (linearLayoutManager != null) {
                i = linearLayoutManager.findFirstVisibleItemPosition();
                GeneratedOutlineSupport.logWithInt("initView: pos ", i, "@@");
            }
            // Only the first successful response creates and attaches an adapter; later ones feed
            // new members to the existing one.
            if (newMessageListActivity.newChatAdaptor != null) {
                newMessageListActivity.newChatAdaptor.upDateData(memberListResponse.getMember());
            } else {
                CraeteNewChatAdaptor newChatAdaptor = new CraeteNewChatAdaptor(newMessageListActivity, memberListResponse.getMember());
                newMessageListActivity.newChatAdaptor = newChatAdaptor;
                newMessageListActivity.recyclermember.setAdapter(newChatAdaptor);
            }
            callback.outer.setUpInterface();
            // Restore the previous scroll position when it still exists
            try {
                // If the first visible row was 7, a 10-member list scrolls back to 7 and a
                // 5-member list does not scroll. Any exception in this block is only logged.
                if (memberListResponse.getMember().size() > i) {
                    Tools.log("@@", "initView: scroll " + i);
                    callback.outer.recyclermember.scrollToPosition(i);
                }
            } catch (Exception e) {
                GeneratedOutlineSupport.appendMessageAndLog(e, GeneratedOutlineSupport.printStackTraceAndNewBuilder(e, "initView: "), "@@");
            }
        } else {
            callback.outer.progress_bar.setVisibility(View.GONE);
            callback.outer.recyclermember.setVisibility(View.GONE);
            callback.outer.tv_no_data.setVisibility(View.VISIBLE);
            Tools.toast(callback.outer, memberListResponse.getMessage(), 0);
        }
    }
}
