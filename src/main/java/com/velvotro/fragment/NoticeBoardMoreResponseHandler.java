/*
 * Applies one page of notices to the notice board. On success it removes the trailing load-more
 * entry, appends the page's notices to noticeBoardList and refreshes the adapter. On failure it
 * drops that entry and shows the server message in the no-data panel. noticeBoardMoreList keeps
 * the last non-empty page, and the failure branch checks it.
 */
package com.velvotro.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.adapter.NoticeBoardAdapter;
import com.velvotro.networkResponce.NoticeBoardResponse;
import com.velvotro.utils.VariableBag;

public final class NoticeBoardMoreResponseHandler implements Runnable {
    public final NoticeBoardMoreSubscriber subscriber;
    public final NoticeBoardResponse response;

    @Override
    public final void run() {
        subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        new Gson().toJson(response);
        if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.GONE);
            subscriber.fragment.recyclerNotice.setVisibility(View.VISIBLE);
            // A null or empty page leaves noticeBoardMoreList holding the previous page.
            if (response.getNotice() != null && response.getNotice().size() > 0) {
                subscriber.fragment.noticeBoardMoreList = response.getNotice();
            }
            if (subscriber.fragment.noticeBoardList.size() > 0) {
                // The load-more placeholder is removed, whether or not the page has notices.
                // Example: 11 entries become 10 and index 9 is announced as removed.
                subscriber.fragment.noticeBoardList.remove(subscriber.fragment.noticeBoardList.size() - 1);
            }
            subscriber.fragment.noticeBoardAdapter.notifyItemRemoved(subscriber.fragment.noticeBoardList.size() - 1);
            if (response.getNotice() != null && response.getNotice().size() > 0) {
                // Notices are appended only when the page has some. For example, 10 notices plus a
                // page of 5 give 15 entries.
                subscriber.fragment.noticeBoardList.addAll(subscriber.fragment.noticeBoardMoreList);
            }
            // setLoaded is called after every successful page, whether or not the page had
            // notices.
            subscriber.fragment.noticeBoardAdapter.notifyDataSetChanged();
            subscriber.fragment.noticeBoardAdapter.setLoaded();
            if (subscriber.fragment.noticeBoardAdapter != null) {
                subscriber.fragment.noticeBoardAdapter.updateData(subscriber.fragment.noticeBoardList);
            } else {
                NoticeBoardFragment fragment = subscriber.fragment;
                fragment.noticeBoardAdapter = new NoticeBoardAdapter(fragment.getActivity(), subscriber.fragment.noticeBoardList, subscriber.fragment.recyclerNotice, subscriber.fragment.getChildFragmentManager());
                NoticeBoardFragment fragment2 = subscriber.fragment;
                fragment2.recyclerNotice.setAdapter(fragment2.noticeBoardAdapter);
            }
        } else {
            // The last entry is removed only when the previous page had notices. For example, 15
            // entries become 14 and index 14 is announced as removed. The list is then hidden, and
            // the response message, not the localized text, fills the label.
            if (subscriber.fragment.noticeBoardMoreList.size() > 0) {
                subscriber.fragment.noticeBoardList.remove(subscriber.fragment.noticeBoardList.size() - 1);
                subscriber.fragment.noticeBoardAdapter.notifyItemRemoved(subscriber.fragment.noticeBoardList.size());
            }
            subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.fragment.tv_no_data.setText(response.getMessage());
            subscriber.fragment.recyclerNotice.setVisibility(View.GONE);
        }
    }

    public NoticeBoardMoreResponseHandler(NoticeBoardMoreSubscriber subscriber, NoticeBoardResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
