/*
 * Fills the bottom sheet with the tapped provider's details, using the provider object stored as
 * the marker's tag.
 */
package com.velvotro.serviceProvider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvotro.networkResponce.NearByServiceProviderResponse;
import com.velvotro.utils.Tools;

/**
 * A tap on a provider's marker: its details in the bottom sheet.
 */
public final class ProviderMarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final NearbyProvidersSubscriber subscriber;

    public ProviderMarkerClickListener(NearbyProvidersSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        NearByServiceProviderActivity activity = subscriber.activity;
        // A marker without a tag yields null; the sheet is then expanded with whatever it showed
        // before.
        NearByServiceProviderResponse.LocalServiceProvider provider = (NearByServiceProviderResponse.LocalServiceProvider) marker.getTag();
        if (provider != null) {
            // Keeping the provider on the activity lets the direction button below read it when it
            // is tapped.
            activity.localServiceProvider = provider;
            activity.tvServiceProviderName.setText(activity.localServiceProvider.getServiceProviderName());
            activity.tvAddress.setText(activity.localServiceProvider.getServiceProviderAddress());
            activity.tvEmailId.setText(activity.localServiceProvider.getServiceProviderEmail());
            activity.tvMobileNo.setText(activity.localServiceProvider.getServiceProviderPhone());
            activity.tvDistance.setText(activity.localServiceProvider.getDistanceInKm());
            // A new listener replaces the old one on every tap; it reads the current location and
            // the stored provider at click time, not at tap time.
            activity.llDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a directions URI from the device's current coordinates to the
                    // provider's, which ACTION_VIEW opens in a maps app or browser.
                    String uri = "http://maps.google.com/maps?saddr=" + activity.currentLocation.getLatitude() + "," + activity.currentLocation.getLongitude() + "&daddr=" + activity.localServiceProvider.getServiceProviderLatitude() + "," + activity.localServiceProvider.getServiceProviderLogitude();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    activity.startActivity(intent);
                }
            });
            Tools.displayImageBanner(activity, activity.imgHr, activity.localServiceProvider.getServiceProviderUserImage());
        }
        activity.sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Returning false lets the map's default marker behavior, moving the camera and showing
        // the info window, run as well.
        return false;
    }
}
