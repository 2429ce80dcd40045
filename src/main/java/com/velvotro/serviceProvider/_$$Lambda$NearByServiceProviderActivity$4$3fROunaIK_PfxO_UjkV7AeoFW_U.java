package com.velvotro.serviceProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.networkResponce.NearByServiceProviderResponse;
import com.velvotro.utils.Tools;

import io.paperdb.Paper;

/**
 * success path of the nearby request: replaces every map marker with one per returned provider
 */
public final class _$$Lambda$NearByServiceProviderActivity$4$3fROunaIK_PfxO_UjkV7AeoFW_U implements Runnable {
    public final NearByServiceProviderActivity$4 f$0;
    public final NearByServiceProviderResponse f$1;

    public _$$Lambda$NearByServiceProviderActivity$4$3fROunaIK_PfxO_UjkV7AeoFW_U(NearByServiceProviderActivity$4 subscriber, NearByServiceProviderResponse nearByServiceProviderResponse) {
        this.f$0 = subscriber;
        this.f$1 = nearByServiceProviderResponse;
    }

    @Override
    public final void run() {
        NearByServiceProviderActivity$4 subscriber = this.f$0;
        NearByServiceProviderResponse nearByServiceProviderResponse = this.f$1;
        subscriber.this$0.tools.stopLoading();
        new Gson().toJson(nearByServiceProviderResponse);
        // the map and the coordinate list are emptied before the status check, so a failed
        // response leaves an empty map
        subscriber.this$0.mMap.clear();
        subscriber.this$0.latlngs.clear();
        Paper.book().write("serviceProviderResponse", nearByServiceProviderResponse);
        if (nearByServiceProviderResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.this$0.mMap.clear();
            subscriber.this$0.latlngs.clear();
            // coordinates arrive as strings; Double.parseDouble throws on null or non-numeric
            // text, which stops the whole loop
            for (int i = 0; i < nearByServiceProviderResponse.getLocalServiceProvider().size(); i++) {
                subscriber.this$0.latlngs.add(new LatLng(Double.parseDouble(nearByServiceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderLatitude()), Double.parseDouble(nearByServiceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderLogitude())));
            }
            subscriber.this$0.mMap.setOnMarkerClickListener(new NearByServiceProviderActivity$4$1(subscriber));
            // marker i and provider i share an index because latlngs is filled in list order; each
            // marker's tag holds its provider object
            for (int i2 = 0; i2 < subscriber.this$0.latlngs.size(); i2++) {
                subscriber.this$0.marker = subscriber.this$0.mMap.addMarker(subscriber.this$0.options.position(subscriber.this$0.latlngs.get(i2)).icon(subscriber.this$0.bitmapDescriptorFromVector(subscriber.this$0, R.drawable.ic_marker_red)));
                subscriber.this$0.marker.setTag(nearByServiceProviderResponse.getLocalServiceProvider().get(i2));
                subscriber.this$0.marker.setTitle(nearByServiceProviderResponse.getLocalServiceProvider().get(i2).getServiceProviderName());
            }
            return;
        }
        // only a non-"200" status reaches here; the server message is shown on an empty map
        Tools.toast(subscriber.this$0, nearByServiceProviderResponse.getMessage(), 0);
    }
}
