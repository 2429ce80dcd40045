/*
 * Handles a failed first notice-board load. It stops the refresh spinner, hides the loader and the
 * list, and shows the no-data panel with its localized text. It then toasts the localized
 * no-internet message and logs the error under the "error" tag.
 */
package com.velvotro.fragment;

import android.content.Context;
import android.view.View;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.utils.Tools;

public final class NoticeBoardErrorHandler implements Runnable {
    public final NoticeBoardSubscriber subscriber;
    public final Throwable error;

    @Override
    public final void run() {
        subscriber.fragment.swipeRefreshLayout.setRefreshing(false);
        subscriber.fragment.lin_ps_load.setVisibility(View.GONE);
        subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.fragment.tv_no_data.setVisibility(View.VISIBLE);
        // Both linLayNoData and the tv_no_data label are made visible. A failed page request in
        // NoticeBoardMoreErrorHandler hides that label, so a later first-load error shows it
        // again.
        NoticeBoardFragment fragment = subscriber.fragment;
        fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        subscriber.fragment.recyclerNotice.setVisibility(View.GONE);
        Context activity = subscriber.fragment.getActivity();
        StringBuilder message = GeneratedOutlineSupport.newBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        Tools.toast(activity, message.toString(), 1);
        GeneratedOutlineSupport.appendLocalizedMessageAndLog(error, new StringBuilder().append("onError: "), "error");
    }

    public NoticeBoardErrorHandler(NoticeBoardSubscriber subscriber, Throwable error) {
        this.subscriber = subscriber;
        this.error = error;
    }
}
