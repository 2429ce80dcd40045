/*
 * Shows the no-connection state on the all-classified fragment: a short toast with the localized
 * no_internet_connection text, then the no-data panel with the localized no_data text. It also
 * hides the progress view, the list and the search bar, and stops the swipe refresh indicator.
 */
package com.velvotro.classified.fragment;

import android.view.View;
import android.widget.Toast;

public final class AllClassifiedNoInternetRunnable implements Runnable {
    public final AllClassifiedItemsSubscriber subscriber;

    public AllClassifiedNoInternetRunnable(AllClassifiedItemsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public final void run() {
        AllClassifiedItemsSubscriber subscriber = this.subscriber;
        StringBuilder message = new StringBuilder("");
        message.append(subscriber.fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"));
        Toast.makeText(subscriber.fragment.getActivity(), message.toString(), Toast.LENGTH_SHORT).show();
        subscriber.fragment.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.fragment.ps_classified.setVisibility(View.GONE);
        subscriber.fragment.recy_classified.setVisibility(View.GONE);
        subscriber.fragment.relativeSearchCart.setVisibility(View.GONE);
        subscriber.fragment.relativeLayout.setVisibility(View.VISIBLE);
        AllClassifiedFragment fragment = subscriber.fragment;
        fragment.tv_no_data.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
        // Refreshing is turned off last so the pull-to-refresh indicator stops even though no data
        // arrived.
        subscriber.fragment.Swipe.setRefreshing(false);
    }
}
