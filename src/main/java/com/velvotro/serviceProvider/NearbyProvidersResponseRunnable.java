/*
 * Redraws the provider map from a nearby-provider response on the UI thread. The map and the
 * activity's latlngs list are emptied, and the response is cached under the same Paper key the
 * category list uses. On status "200", one red marker is added per provider, tagged with its
 * provider object for ProviderMarkerClickListener; otherwise the server's message is toasted.
 */
package com.velvotro.serviceProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.NearByServiceProviderResponse;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

public final class NearbyProvidersResponseRunnable implements Runnable {
    public final NearbyProvidersSubscriber subscriber;
    public final NearByServiceProviderResponse nearByServiceProviderResponse;

    public NearbyProvidersResponseRunnable(NearbyProvidersSubscriber subscriber, NearByServiceProviderResponse nearByServiceProviderResponse) {
        this.subscriber = subscriber;
        this.nearByServiceProviderResponse = nearByServiceProviderResponse;
    }

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        new Gson().toJson(nearByServiceProviderResponse);
        // Clearing before the status check means a failed response still removes the previous
        // markers.
        subscriber.activity.mMap.clear();
        subscriber.activity.latlngs.clear();
        Paper.book().write("serviceProviderResponse", nearByServiceProviderResponse);
        if (nearByServiceProviderResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.activity.mMap.clear();
            subscriber.activity.latlngs.clear();
            for (int i = 0; i < nearByServiceProviderResponse.getLocalServiceProvider().size(); i++) {
                // Coordinates arrive as strings, and a value that is not a number throws
                // NumberFormatException before any marker is drawn.
                subscriber.activity.latlngs.add(new LatLng(Double.parseDouble(nearByServiceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderLatitude()), Double.parseDouble(nearByServiceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderLogitude())));
            }
            subscriber.activity.mMap.setOnMarkerClickListener(new ProviderMarkerClickListener(subscriber));
            // latlngs was built in provider order, so index i2 addresses the same provider in both
            // lists; for example, three providers give three markers, the second tagged with
            // provider 1.
            for (int i2 = 0; i2 < subscriber.activity.latlngs.size(); i2++) {
                // The shared options object is reused with its position and icon overwritten each
                // time, so activity.marker ends up holding the last marker added.
                subscriber.activity.marker = subscriber.activity.mMap.addMarker(subscriber.activity.options.position(subscriber.activity.latlngs.get(i2)).icon(subscriber.activity.bitmapDescriptorFromVector(subscriber.activity, R.drawable.ic_marker_red)));
                subscriber.activity.marker.setTag(nearByServiceProviderResponse.getLocalServiceProvider().get(i2));
                subscriber.activity.marker.setTitle(nearByServiceProviderResponse.getLocalServiceProvider().get(i2).getServiceProviderName());
            }
            return;
        }
        Tools.toast(subscriber.activity, nearByServiceProviderResponse.getMessage(), 0);
    }
}
