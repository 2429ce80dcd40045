/*
 * Ends the detail screen's loading indicator and opens the nearby-providers map, passing the
 * current provider ids as extras.
 */
package com.velvotro.serviceProvider;

import android.content.Intent;

public final class OpenNearbyMapRunnable implements Runnable {
    public final ServiceProviderDetailActivity activity;

    public OpenNearbyMapRunnable(ServiceProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.tools.stopLoading();
        Intent intent = new Intent(activity, NearByServiceProviderActivity.class);
        // The receiver reads these keys, and their types must match on both sides.
        intent.putExtra("page", 1);
        intent.putExtra("id", activity.serProID);
        // Concatenating with an empty string turns subId into a String extra, whatever its numeric
        // type.
        intent.putExtra("subId", "" + activity.serProSubID);
        activity.startActivity(intent);
    }
}
