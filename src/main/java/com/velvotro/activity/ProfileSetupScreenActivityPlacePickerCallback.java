/*
 * Receives the place picker's result. On success it shows the coordinates as text and as a map
 * image and stores them as strings on the activity. The result code must be -1, the result must
 * carry data, and PingPlacePicker must yield a Place; otherwise nothing changes. latLong is set
 * true last, after strLat and strlang are filled.
 */
package com.velvotro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.android.libraries.places.api.model.Place;
import com.velvotro.utils.Tools;

import java.util.Objects;

public final class ProfileSetupScreenActivityPlacePickerCallback implements ActivityResultCallback {
    public final ProfileSetupScreenActivity activity;

    public ProfileSetupScreenActivityPlacePickerCallback(ProfileSetupScreenActivity profileSetupScreenActivity) {
        this.activity = profileSetupScreenActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ProfileSetupScreenActivity profileSetupScreenActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; a cancelled picker returns 0, so earlier coordinates stay in
        // place.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Place place = PingPlacePicker.getPlace(intent);
                if (place != null) {
                    TextView textView = profileSetupScreenActivity.tvLatLong;
                    StringBuilder sb = new StringBuilder();
                    // requireNonNull throws NullPointerException if the Place has no LatLng,
                    // before any field or view is touched.
                    sb.append(Objects.requireNonNull(place.getLatLng()).latitude);
                    // The text shows latitude and longitude on two lines, for example
                    // "12.5\n77.6".
                    sb.append("\n");
                    sb.append(place.getLatLng().longitude);
                    textView.setText(sb.toString());
                    profileSetupScreenActivity.linLatLong.setVisibility(View.VISIBLE);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(place.getLatLng().latitude);
                    // Appending "" only turns the double into its string form, so 12.5 becomes
                    // "12.5".
                    sb2.append("");
                    profileSetupScreenActivity.strLat = sb2.toString();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(place.getLatLng().longitude);
                    sb3.append("");
                    profileSetupScreenActivity.strlang = sb3.toString();
                    // The map image is requested with a "lat,long" string, for example
                    // "12.5,77.6".
                    Tools.viewImageFromLatLong(profileSetupScreenActivity, profileSetupScreenActivity.ivMap, place.getLatLng().latitude + "," + place.getLatLng().longitude);
                    profileSetupScreenActivity.latLong = true;
                }
            }
        }
    }
}
