// Stand-in for the PingPlacePicker map place picker (com.ajit.pingplacepicker), a map renderer no registry here serves:
// the picker screen answers with the picked place in its result intent, which getPlace reads back.
package com.ajit.pingplacepicker;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

public class PingPlacePicker {
    public static final String ACTION_PICK_PLACE = "com.ajit.pingplacepicker.PICK_PLACE";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_ADDRESS = "address";

    /**
     * The place in a picker result, or null when the result holds none.
     */
    public static Place getPlace(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_LATITUDE)) {
            return null;
        }
        return new Place(new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0)),
                data.getStringExtra(EXTRA_ADDRESS));
    }

    public static class IntentBuilder {
        private String androidApiKey;
        private String mapsApiKey;

        public IntentBuilder setAndroidApiKey(String androidApiKey) {
            this.androidApiKey = androidApiKey;
            return this;
        }

        public IntentBuilder setMapsApiKey(String mapsApiKey) {
            this.mapsApiKey = mapsApiKey;
            return this;
        }

        public Intent build(Activity activity) {
            return new Intent(ACTION_PICK_PLACE).putExtra("android_api_key", androidApiKey).putExtra("maps_api_key", mapsApiKey);
        }
    }
}
