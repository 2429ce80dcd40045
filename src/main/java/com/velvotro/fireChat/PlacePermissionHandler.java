/*
 * On location-permission grant, builds a PingPlacePicker intent using the app's
 * google_places_api_key string for both the Android and the Maps key, and starts it for request
 * code 111; a failure while building or starting shows a toast instead.
 */
package com.velvotro.fireChat;

import android.widget.Toast;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;

public class PlacePermissionHandler extends PermissionHandler {
    public final AttachmentOptionListener callback;

    public PlacePermissionHandler(AttachmentOptionListener attachmentOptionListener) {
        this.callback = attachmentOptionListener;
    }

    @Override
    public void onGranted() {
        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
        builder.setAndroidApiKey(this.callback.activity.getString(R.string.google_places_api_key));
        builder.setMapsApiKey(this.callback.activity.getString(R.string.google_places_api_key));
        // Catches any Exception, so errors from build and from startActivityForResult both end in
        // the same "not available" message.
        try {
            this.callback.activity.startActivityForResult(builder.build(this.callback.activity), 111);
        } catch (Exception e) {
            Tools.toast(this.callback.activity, "Location picker is not available", Toast.LENGTH_SHORT);
        }
    }
}
