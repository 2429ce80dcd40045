package com.velvotro.classified.fragment;

import android.widget.Toast;

/**
 * Shows the no-connection state: a short toast, the no-data panel and message, and the list,
 * progress and search bar hidden.
 */
public final class AllClassifiedNoInternetRunnable implements Runnable {
    public final AllClassifiedItemsSubscriber subscriber;

    public AllClassifiedNoInternetRunnable(AllClassifiedItemsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        AllClassifiedItemsSubscriber subscriber = this.subscriber;
        StringBuilder message = new StringBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(subscriber.fragment.getActivity(), message.toString(), 0).show();
        subscriber.fragment.linLayNoData.setVisibility(0);
        subscriber.fragment.ps_classified.setVisibility(8);
        subscriber.fragment.recy_classified.setVisibility(8);
        subscriber.fragment.relativeSearchCart.setVisibility(8);
        subscriber.fragment.relativeLayout.setVisibility(0);
        AllClassifiedFragment fragment = subscriber.fragment;
        fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        // Stops the refresh spinner so a failed pull-to-refresh does not keep spinning.
        subscriber.fragment.Swipe.setRefreshing(false);
    }
}
