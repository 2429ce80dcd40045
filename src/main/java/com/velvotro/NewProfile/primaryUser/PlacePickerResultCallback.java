/*
 * Result callback that, for an OK result carrying a place, copies the place's coordinates into the
 * activity's state: it shows them in tvLatLong and reveals linLatLong, stores them as strings in
 * strLat and strlang, asks Tools.viewImageFromLatLong to fill ivMap, and finally sets latLong to
 * true.
 */
package com.velvotro.NewProfile.primaryUser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.google.android.libraries.places.api.model.Place;
import com.velvotro.utils.Tools;

import java.util.Objects;

public final class PlacePickerResultCallback implements ActivityResultCallback {
    public final PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity;

    public PlacePickerResultCallback(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity) {
        this.primaryUserEditProfessionInfoActivity = primaryUserEditProfessionInfoActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        // A cancelled picker, a missing intent or no place leaves every field unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Place place = PingPlacePicker.getPlace(intent);
                if (place != null) {
                    // Latitude sits above longitude on two lines, so 12.5 and 77.25 show as 12.5,
                    // a line break, then 77.25.
                    primaryUserEditProfessionInfoActivity.tvLatLong.setText(place.getLatLng().latitude + "\n" + place.getLatLng().longitude);
                    primaryUserEditProfessionInfoActivity.linLatLong.setVisibility(View.VISIBLE);
                    // Appending an empty string leaves the double's text unchanged, so strLat and
                    // strlang both hold the plain decimal form, such as "12.5".
                    StringBuilder sb = new StringBuilder();
                    sb.append(place.getLatLng().latitude);
                    sb.append("");
                    primaryUserEditProfessionInfoActivity.strLat = sb.toString();
                    primaryUserEditProfessionInfoActivity.strlang = place.getLatLng().longitude + "";
                    // The map gets one comma-joined string, for example "12.5,77.25".
                    Tools.viewImageFromLatLong(primaryUserEditProfessionInfoActivity, primaryUserEditProfessionInfoActivity.ivMap, place.getLatLng().latitude + "," + place.getLatLng().longitude);
                    // Set last, only after every field above has been filled.
                    primaryUserEditProfessionInfoActivity.latLong = true;
                }
            }
        }
    }
}
