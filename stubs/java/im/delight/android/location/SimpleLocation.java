// Stands in for SimpleLocation (im.delight.android:android-simple-location, not served by Maven Central): the
// device's position through the platform LocationManager.
package im.delight.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Keeps a device position that the constructor seeds from the last known GPS or network fix and
 * that the listener registered by beginUpdates replaces on each update; the getters fall back to a
 * fresh last-known lookup.
 */
public class SimpleLocation {
    private final LocationManager locationManager;
    private Location position;
    private final LocationListener listener = location -> position = location;

    public SimpleLocation(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        position = lastKnown();
    }

    /** The provider to use: GPS when it is on, else the network. */
    public String getProviderName() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    public boolean hasLocationEnabled(String providerName) {
        try {
            return locationManager.isProviderEnabled(providerName);
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    public void beginUpdates() {
        try {
            locationManager.requestLocationUpdates(getProviderName(), 10_000, 10, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException ignored) {
            // no permission or no such provider: the last known position stays
        }
    }

    public void endUpdates() {
        locationManager.removeUpdates(listener);
    }

    public double getLatitude() {
        Location location = position != null ? position : lastKnown();
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = position != null ? position : lastKnown();
        return location == null ? 0 : location.getLongitude();
    }

    @SuppressLint("MissingPermission")
    private Location lastKnown() {
        try {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
