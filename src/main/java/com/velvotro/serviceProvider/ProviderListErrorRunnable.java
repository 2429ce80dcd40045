/*
 * Puts the provider list screen into its empty state after a failed load and reports the failure
 * with the localized "no_internet_connection" text.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import android.widget.Toast;

public final class ProviderListErrorRunnable implements Runnable {
    public final ProviderListSubscriber subscriber;

    public ProviderListErrorRunnable(ProviderListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void run() {
        // The pull-to-refresh spinner is stopped first, so a failed refresh does not leave it
        // spinning.
        subscriber.activity.pullToRefresh.setRefreshing(false);
        subscriber.activity.psBar.setVisibility(View.GONE);
        // Only the no-data panel stays visible; the progress bar and call-back bar are hidden, so
        // the screen shows the localized "no_data" text.
        subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.activity.relLayCallBack.setVisibility(View.GONE);
        subscriber.activity.ServiceProviderDetailActivitytvNodataAvailable.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
        Toast.makeText(subscriber.activity, subscriber.activity.preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_SHORT).show();
    }
}
