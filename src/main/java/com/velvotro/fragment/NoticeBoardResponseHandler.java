/*
 * Applies the first notice-board page. A non-success status or a null or empty notice list shows
 * the localized no-data panel. Otherwise noticeBoardList is replaced by the response's notices and
 * shown through a reused or newly created adapter. A load-more listener is then registered. It
 * appends a null entry, announces it in a posted Handler callback and asks the fragment for the
 * next page through getMoreNoticeBoardListApiCall. NoticeBoardMoreResponseHandler and
 * NoticeBoardMoreErrorHandler each remove a trailing entry from this same list.
 */
package com.velvotro.fragment;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.velvotro.adapter.NoticeBoardAdapter;
import com.velvotro.networkResponce.NoticeBoardResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Objects;

public final class NoticeBoardResponseHandler implements Runnable {
    public final NoticeBoardSubscriber subscriber;
    public final NoticeBoardResponse response;

    @Override
    public final void run() {
        subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        new Gson().toJson(response);
        // For example, a success status with an empty notice list still shows the no-data panel.
        if (!response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) || response.getNotice() == null || response.getNotice().size() <= 0) {
            NoticeBoardFragment fragment = subscriber.fragment;
            fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
            subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
            subscriber.fragment.recyclerNotice.setVisibility(View.GONE);
            return;
        }
        subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        subscriber.fragment.linLayNoData.setVisibility(View.GONE);
        subscriber.fragment.recyclerNotice.setVisibility(View.VISIBLE);
        // After this assignment, later pages are appended to noticeBoardList, which now refers to
        // the list that getNotice returned.
        subscriber.fragment.noticeBoardList = response.getNotice();
        if (subscriber.fragment.noticeBoardAdapter != null) {
            subscriber.fragment.noticeBoardAdapter.updateData(subscriber.fragment.noticeBoardList);
        } else {
            NoticeBoardFragment fragment2 = subscriber.fragment;
            fragment2.noticeBoardAdapter = new NoticeBoardAdapter(fragment2.getActivity(), subscriber.fragment.noticeBoardList, subscriber.fragment.recyclerNotice, subscriber.fragment.getChildFragmentManager());
            NoticeBoardFragment fragment3 = subscriber.fragment;
            fragment3.recyclerNotice.setAdapter(fragment3.noticeBoardAdapter);
        }
        // The listener is registered again on every successful first-page response. The anonymous
        // listener captures this response, and its status decides on each load-more whether
        // another page is requested.
        subscriber.fragment.noticeBoardAdapter.setOnLoadMoreListener(new NoticeBoardAdapter.onLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                Objects.requireNonNull(subscriber);
                Tools.log("ad", "Load More");
                // One null entry is appended as the loading placeholder, which the page's answer
                // removes. Example: 10 notices become 11 entries and index 10 is announced as
                // inserted.
                if (subscriber.fragment.noticeBoardList.size() > 0) {
                    subscriber.fragment.noticeBoardList.add(null);
                    Tools.log("ad", "Load More");
                    // notifyItemInserted is posted to a Handler instead of being called directly,
                    // which defers it to a later message on the current thread's Looper.
                    new Handler().post(new Runnable() {
                        @Override
                        public final void run() {
                            // The size is read when the posted runnable runs, so the announced
                            // index is the last entry at that moment.
                            if (subscriber.fragment.noticeBoardList.size() > 0) {
                                subscriber.fragment.noticeBoardAdapter.notifyItemInserted(subscriber.fragment.noticeBoardList.size() - 1);
                            }
                        }
                    });
                    try {
                        // The status checked here is that of the captured first-page response, not
                        // that of any later page.
                        if (response.getStatus().equalsIgnoreCase("200")) {
                            subscriber.fragment.getMoreNoticeBoardListApiCall();
                        } else {
                            if (subscriber.fragment.noticeBoardList.size() > 0) {
                                // Removes the placeholder and announces removal at the new
                                // size, which is the removed index: 11 entries become 10 and index
                                // 10 is reported.
                                subscriber.fragment.noticeBoardList.remove(subscriber.fragment.noticeBoardList.size() - 1);
                            }
                            subscriber.fragment.noticeBoardAdapter.notifyItemRemoved(subscriber.fragment.noticeBoardList.size());
                        }
                    } catch (Exception e) {
                        // Exceptions from the page request are only printed; the placeholder stays
                        // in the list.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public NoticeBoardResponseHandler(NoticeBoardSubscriber subscriber, NoticeBoardResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
