package com.velvotro.fragment;

import android.content.Context;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

/**
 * Handles a failed page request: keeps the notice list shown, removes one placeholder and toasts
 * no internet.
 */
public final class NoticeBoardMoreErrorHandler implements Runnable {
    public final NoticeBoardMoreSubscriber subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        // tv_no_data stays hidden and the notice list stays shown, and linLayNoData's visibility
        // is not changed.
        subscriber.fragment.tv_no_data.setVisibility(View.GONE);
        subscriber.fragment.recyclerNotice.setVisibility(View.VISIBLE);
        // A placeholder is removed only when the previous page was non-empty.
        if (subscriber.fragment.noticeBoardMoreList.size() > 0) {
            subscriber.fragment.noticeBoardList.remove(subscriber.fragment.noticeBoardList.size() - 1);
            // Example: 12 entries become 11 and index 11 is announced as removed.
            subscriber.fragment.noticeBoardAdapter.notifyItemRemoved(subscriber.fragment.noticeBoardList.size());
        }
        Context activity = subscriber.fragment.getActivity();
        StringBuilder message = GeneratedOutlineSupport.newBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        Tools.toast(activity, message.toString(), 1);
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(error, new StringBuilder().append("onError: "), "error");
    }

    public NoticeBoardMoreErrorHandler(NoticeBoardMoreSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
