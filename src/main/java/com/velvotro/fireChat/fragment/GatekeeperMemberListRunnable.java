/*
 * Applies a member-list response to the screen of the fragment reached through the held observer.
 * It runs as a Runnable, and it touches views and adapter fields directly. On success it keeps the
 * response, shows the list, updates or creates the adapter, re-registers the click handler, and
 * restores the scroll position. On any other status it shows the empty-state text and a toast with
 * the server's message.
 */
package com.velvotro.fireChat.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.fireChat.adapter.MemberListNewChatAdapter;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

public final class GatekeeperMemberListRunnable implements Runnable {
    public final StartChatWithGatekeeperObserver observer;
    public final MemberListResponse response;

    public GatekeeperMemberListRunnable(StartChatWithGatekeeperObserver startChatWithGatekeeperObserver, MemberListResponse memberListResponse) {
        this.observer = startChatWithGatekeeperObserver;
        this.response = memberListResponse;
    }

    public final void run() {
        Gson gson = new Gson();
        gson.toJson(response);
        // The first visible row is read before the adapter gets the new data, so the user stays at
        // the same place after a refresh.
        int pos = 0;
        if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            observer.fragment.memberList = response;
            observer.fragment.progress_bar.setVisibility(View.GONE);
            observer.fragment.recyclerview.setVisibility(View.VISIBLE);
            observer.fragment.tv_no_data.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) observer.fragment.recyclerview.getLayoutManager();
            if (linearLayoutManager != null) {
                pos = linearLayoutManager.findFirstVisibleItemPosition();
                Log.e("@@", "initView: pos " + pos);
            }
            if (observer.fragment.newChatAdaptor != null) {
                observer.fragment.newChatAdaptor.upDateData(response.getMember());
            } else {
                observer.fragment.newChatAdaptor = new MemberListNewChatAdapter(observer.fragment.getActivity(), response.getMember());
                observer.fragment.recyclerview.setAdapter(observer.fragment.newChatAdaptor);
            }
            // The click handler is re-registered only after the adapter is sure to exist, because
            // this point is reached only once an adapter has been updated or just created.
            observer.fragment.setUpInterface();
            try {
                int finalPos = pos;
                int listSize = response.getMember().size();
                // The scroll is restored only if that row still exists. If row 12 was first
                // visible and the new list has 10 members, nothing scrolls. If the new list has 20
                // members, it scrolls back to row 12.
                if (listSize > finalPos) {
                    Tools.log("@@", "initView: scroll " + finalPos);
                    observer.fragment.recyclerview.scrollToPosition(finalPos);
                }
            } catch (Exception e) {
                Log.e("@@", "initView: " + e.getMessage());
            }
        } else {
            // On a non-success status, both the progress bar and the list are hidden, even if a
            // list was shown before.
            observer.fragment.progress_bar.setVisibility(View.GONE);
            observer.fragment.recyclerview.setVisibility(View.GONE);
            observer.fragment.tv_no_data.setVisibility(View.VISIBLE);
            Tools.toast(observer.fragment.getActivity(), response.getMessage(), Toast.LENGTH_SHORT);
        }
    }
}
