/*
 * Applies a fetched member list to the group details screen. The raw response is stored with
 * Paper. On success a new response holding a reordered copy of the members goes into the activity,
 * the header and count are set, the adapter is created or refreshed, setUpInterface runs and the
 * list goes back to its earlier first visible row. On failure the list is hidden and the message
 * is shown.
 */
package com.velvotro.chat.groupSelector;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvotro.chat.adaptor.ChatGroupDetailsAdapter;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.util.ArrayList;

public final class ChatGroupDetailsMemberListRunnable implements Runnable {
    public final ChatGroupDetailsMemberListObserver subscriber;
    public final MemberListResponse response;

    public ChatGroupDetailsMemberListRunnable(ChatGroupDetailsMemberListObserver subscriber, MemberListResponse memberListResponse) {
        this.subscriber = subscriber;
        this.response = memberListResponse;
    }

    @Override
    public final void run() {
        MemberListResponse memberListResponse = this.response;
        new Gson().toJson(memberListResponse);
        // The write comes before the status check, so failed responses are stored too and replace
        // what was under that key.
        Paper.book().write("memberListchatResponce", memberListResponse);
        if (memberListResponse.getStatus().equals(VariableBag.SUCCESS_CODE)) {
            // A new response object holds the message, status and reordered members, so the
            // response's own member list keeps its order.
            subscriber.activity.memberList = new MemberListResponse();
            subscriber.activity.memberList.setMessage(memberListResponse.getMessage());
            subscriber.activity.memberList.setStatus(memberListResponse.getStatus());
            // The copy lets the swap below reorder entries without touching the response's list; a
            // null member list throws here.
            ArrayList<MemberListResponse.Member> member = new ArrayList<>(memberListResponse.getMember());
            // Move the current user to the top of the list
            int i = 0;
            // Example: ids [a, b, me, c] with userId me stop i at 2, then entries 0 and 2 swap,
            // giving [me, b, a, c]. Only the first match moves, and if the user is absent the
            // order is unchanged.
            while (i < member.size()) {
                if (!member.get(i).getUserId().equalsIgnoreCase(subscriber.activity.userId)) {
                    i++;
                } else {
                    if (i != 0) {
                        MemberListResponse.Member member2 = member.get(0);
                        member.set(0, member.get(i));
                        member.set(i, member2);
                    }
                    break;
                }
            }
            subscriber.activity.memberList.setMember(member);
            TextView userSize = subscriber.activity.user_size;
            // The text uses the full list size, so 4 entries read You & 4 Members even when the
            // current user is one of them.
            userSize.setText("You & " + member.size() + " Members");
            // member_count is the size plus one: 4 entries give 5, and the back handler returns
            // this as memberCount.
            subscriber.activity.member_count = member.size() + 1;
            subscriber.activity.progress_bar.setVisibility(View.GONE);
            subscriber.activity.recyclermember.setVisibility(View.VISIBLE);
            subscriber.activity.tv_no_data.setVisibility(View.GONE);
            // The first visible position is read before the adapter changes so the scroll below
            // can restore it; it stays 0 with no layout manager.
            RecyclerView.LayoutManager layoutManager = subscriber.activity.recyclermember.getLayoutManager();
            int i2 = 0;
            if (layoutManager != null) {
                i2 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                Tools.log("@@", "initView: pos " + i2);
            }
            // Later loads pass the list to upDateData, while the first load builds the adapter and
            // attaches it.
            if (subscriber.activity.newChatAdaptor != null) {
                subscriber.activity.newChatAdaptor.upDateData(subscriber.activity.memberList.getMember());
            } else {
                // The adapter's boolean is true only when the registered user id in preferences
                // matches the activity's userId, ignoring case.
                if (subscriber.activity.preferenceManager.getRegisteredUserId().equalsIgnoreCase(subscriber.activity.userId)) {
                    ChatGroupDetailsActivity chatGroupDetailsActivity = subscriber.activity;
                    chatGroupDetailsActivity.newChatAdaptor = new ChatGroupDetailsAdapter(chatGroupDetailsActivity, chatGroupDetailsActivity.memberList.getMember(), true, subscriber.activity.userId);
                } else {
                    ChatGroupDetailsActivity chatGroupDetailsActivity2 = subscriber.activity;
                    chatGroupDetailsActivity2.newChatAdaptor = new ChatGroupDetailsAdapter(chatGroupDetailsActivity2, chatGroupDetailsActivity2.memberList.getMember(), false, subscriber.activity.userId);
                }
                ChatGroupDetailsActivity chatGroupDetailsActivity3 = subscriber.activity;
                chatGroupDetailsActivity3.recyclermember.setAdapter(chatGroupDetailsActivity3.newChatAdaptor);
            }
            subscriber.activity.setUpInterface();
            try {
                // The scroll runs only when the saved position is below the member count: position
                // 7 with 5 members is skipped. Exceptions are logged, not thrown.
                if (memberListResponse.getMember().size() > i2) {
                    Tools.log("@@", "initView: scroll " + i2);
                    subscriber.activity.recyclermember.scrollToPosition(i2);
                }
            } catch (Exception e) {
                Tools.log("@@", "initView: " + e);
            }
        } else {
            // On failure the empty-state text replaces the list.
            subscriber.activity.progress_bar.setVisibility(View.GONE);
            subscriber.activity.recyclermember.setVisibility(View.GONE);
            subscriber.activity.tv_no_data.setVisibility(View.VISIBLE);
            Tools.toast(subscriber.activity, memberListResponse.getMessage(), 0);
        }
    }
}
