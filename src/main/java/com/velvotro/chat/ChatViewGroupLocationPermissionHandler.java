package com.velvotro.chat;

import android.widget.Toast;

import com.ajit.pingplacepicker.PingPlacePicker;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;

/**
 * Opens the place picker with request code 111, the value of PLACE_PICKER_REQUEST. A failure to
 * start it is told in a toast, and one string resource serves as both keys.
 */
public class ChatViewGroupLocationPermissionHandler extends PermissionHandler {
    public final ChatViewGroupAttachmentPermissionHandler callback;

    public ChatViewGroupLocationPermissionHandler(ChatViewGroupAttachmentPermissionHandler callback) {
        this.callback = callback;
    }

    public void onGranted() {
        PingPlacePicker.IntentBuilder builder = new PingPlacePicker.IntentBuilder();
        builder.setAndroidApiKey(this.callback.activity.getString(R.string.google_places_api_key));
        builder.setMapsApiKey(this.callback.activity.getString(R.string.google_places_api_key));
        try {
            this.callback.activity.startActivityForResult(builder.build(this.callback.activity), 111);
        } catch (Exception e) {
            Tools.toast(this.callback.activity, "Location picker is not available", Toast.LENGTH_SHORT);
        }
    }
}
