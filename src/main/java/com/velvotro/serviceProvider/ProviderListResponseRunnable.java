/*
 * Applies a provider-list response on the UI thread: it stores the list on the activity,
 * optionally narrows it by radius, feeds it to a new or existing adapter, and switches between the
 * list and the no-data panel. After every successful load it also re-registers the row listener
 * that opens details and toggles selection.
 */
package com.velvotro.serviceProvider;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.serviceProvider.adapter.ServiceProviderDetailAdapter;

public final class ProviderListResponseRunnable implements Runnable {
    public final ProviderListSubscriber subscriber;
    public final ServiceProviderDetailsResponse body;
    public final String radius;

    public ProviderListResponseRunnable(ProviderListSubscriber subscriber, ServiceProviderDetailsResponse serviceProviderDetailsResponse, String radius) {
        this.subscriber = subscriber;
        this.body = serviceProviderDetailsResponse;
        this.radius = radius;
    }

    @Override
    public final void run() {
        new Gson().toJson(body);
        subscriber.activity.pullToRefresh.setRefreshing(false);
        // Any other status (case-insensitive) skips to the no-data state at the end; the list and
        // adapter are then left as they were.
        if (body.getStatus().equalsIgnoreCase("200")) {
            subscriber.activity.recyclerServiceProvider.setLayoutManager(new LinearLayoutManager(subscriber.activity));
            subscriber.activity.psBar.setVisibility(View.GONE);
            subscriber.activity.relLayCallBack.setVisibility(View.GONE);
            subscriber.activity.recyclerServiceProvider.setVisibility(View.VISIBLE);
            subscriber.activity.linLayNoData.setVisibility(View.GONE);
            // the unfiltered list is stored first; a non-blank radius replaces it with the filtered
            // list, which is written back into body so the adapter gets that same list
            subscriber.activity.localServiceProviders = body.getLocalServiceProvider();
            if (radius != null && radius.trim().length() > 0) {
                ServiceProviderDetailActivity serviceProviderDetailActivity = subscriber.activity;
                serviceProviderDetailActivity.localServiceProviders = serviceProviderDetailActivity.getFilteredDataWithRadius(serviceProviderDetailActivity.localServiceProviders, radius);
                body.setLocalServiceProvider(subscriber.activity.localServiceProviders);
            }
            // The adapter is created only once per activity; later loads, such as refreshes, reuse
            // it through UpdateData with the same response object.
            if (subscriber.activity.serviceProviderDetailAdapter != null) {
                subscriber.activity.serviceProviderDetailAdapter.UpdateData(body);
            } else {
                subscriber.activity.serviceProviderDetailAdapter = new ServiceProviderDetailAdapter(subscriber.activity, body);
                subscriber.activity.recyclerServiceProvider.setAdapter(subscriber.activity.serviceProviderDetailAdapter);
            }
            // The empty check runs after filtering, so a radius that excludes every provider shows
            // the no-data panel, even though the server returned rows. Example: three providers,
            // none inside the radius, gives size 0 and the empty state.
            if (subscriber.activity.localServiceProviders.size() > 0) {
                subscriber.activity.psBar.setVisibility(View.GONE);
                subscriber.activity.relLayCallBack.setVisibility(View.GONE);
                subscriber.activity.recyclerServiceProvider.setVisibility(View.VISIBLE);
                subscriber.activity.linLayNoData.setVisibility(View.GONE);
            } else {
                subscriber.activity.psBar.setVisibility(View.GONE);
                subscriber.activity.relLayCallBack.setVisibility(View.GONE);
                subscriber.activity.recyclerServiceProvider.setVisibility(View.GONE);
                subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
            }
            // The listener is set again on each successful load; a new adapter from the branch
            // above therefore gets one too.
            subscriber.activity.serviceProviderDetailAdapter.setUpListner(new ProviderRowClickListener(subscriber));
            return;
        }
        // This path hides the list but leaves the adapter and localServiceProviders untouched.
        subscriber.activity.relLayCallBack.setVisibility(View.GONE);
        subscriber.activity.psBar.setVisibility(View.GONE);
        subscriber.activity.recyclerServiceProvider.setVisibility(View.GONE);
        subscriber.activity.linLayNoData.setVisibility(View.VISIBLE);
        subscriber.activity.ServiceProviderDetailActivitytvNodataAvailable.setText(subscriber.activity.preferenceManager.getJSONKeyStringObject("no_data"));
    }
}
