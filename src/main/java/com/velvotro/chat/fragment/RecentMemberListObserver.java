package com.velvotro.chat.fragment;

import android.util.Log;
import android.view.View;

import com.velvotro.chat.adaptor.NewChatAdaptor;
import com.velvotro.networkResponce.MemberListResponse;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Handles the recent-member response. onNext casts each item to MemberListResponse.
 */
public class RecentMemberListObserver implements Observer {
    public final RecentMemberChatFragment fragment;

    public RecentMemberListObserver(RecentMemberChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure stops the progress bar and the swipe indicator and shows the rows there are,
        // else the no-data view.
        Log.e("retrofitCall","onError: "+ throwable.getMessage());
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(() -> {
                fragment.ps_bar.setVisibility(View.GONE);
                fragment.swipe.setRefreshing(false);
                if (fragment.newChatAdaptor != null && fragment.newChatAdaptor.getItemCount() > 0) {
                    fragment.recy_recent.setVisibility(View.VISIBLE);
                } else {
                    fragment.rlNoData.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onNext(Object o) {
        MemberListResponse memberListChatResponse = (MemberListResponse) o;
        // A response that arrives while the fragment is not visible is dropped entirely: nothing
        // is counted or cached.
        if (fragment.isVisible()) {
            fragment.requireActivity().runOnUiThread(() -> {
                List<MemberListResponse.Member> chatMemberList = memberListChatResponse.getMember();
                // Sums the unread counts. "0" and unparsable values add nothing; for example "3",
                // "0", "x", "2" give 5.
                int count = 0;
                for (int i = 0; i < chatMemberList.size(); i++) {
                    if (!chatMemberList.get(i).getChatCount().equalsIgnoreCase("0")) {
                        try {
                            count = count + Integer.parseInt(chatMemberList.get(i).getChatCount());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Stored before the UI update, because the badge below reads the count back from
                // preferences.
                fragment.preferenceManager.setChatMemberCurrentCount(count);
                try {
                    // Replaces the cache that onViewCreated shows next time.
                    Paper.book().write("recentChatMember", memberListChatResponse.getMember());
                    fragment.ps_bar.setVisibility(View.GONE);
                    fragment.swipe.setRefreshing(false);
                    fragment.rlNoData.setVisibility(View.GONE);
                    fragment.recy_recent.setVisibility(View.VISIBLE);
                    fragment.relativeSearchCart.setVisibility(View.VISIBLE);
                    if (fragment.newChatAdaptor != null) {
                        fragment.newChatAdaptor.upDateData(memberListChatResponse.getMember());
                    } else {
                        fragment.newChatAdaptor = new NewChatAdaptor(fragment.getActivity(), memberListChatResponse.getMember());
                        fragment.recy_recent.setAdapter(fragment.newChatAdaptor);
                    }
                    if (fragment.preferenceManager.getChatMemberCurrentCount() > 0 && fragment.tvCount != null) {
                        fragment.tvCount.setText("" + fragment.preferenceManager.getChatMemberCurrentCount());
                        fragment.tvCount.setVisibility(View.VISIBLE);
                    } else if (fragment.tvCount != null) {
                        fragment.tvCount.setText("");
                        fragment.tvCount.setVisibility(View.GONE);
                    }
                    fragment.setUpInterface();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while updating the views empties the cache.
                    Paper.book().write("recentChatMember", new ArrayList<>());
                }
            });
        }
    }

    @Override
    public void onCompleted() {

    }
}
