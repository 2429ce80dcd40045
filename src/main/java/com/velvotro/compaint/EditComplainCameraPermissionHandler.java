/*
 * Camera branch of the photo option: once permissions are granted it closes the option dialog,
 * resets the previous photo state and placeholder image, and launches ClickImageActivity for a
 * single camera picture through the activity's result launcher.
 */
package com.velvotro.compaint;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class EditComplainCameraPermissionHandler extends PermissionHandler {
    public final EditComplainActivity activity;
    public final DialogInterface dialog;

    public EditComplainCameraPermissionHandler(final EditComplainActivity activity, final DialogInterface dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        // Clearing filePathsTemp keeps the new result at index 0, which is the only path displayed
        // and uploaded.
        dialog.dismiss();
        activity.filePathsTemp.clear();
        activity.flgPic = false;
        activity.iv_profile.setImageResource(R.drawable.addphotos);

        Intent i = new Intent(activity, ClickImageActivity.class);
        i.putExtra("picCount", 1);
        i.putExtra("isGallery", false);
        activity.waitResultForPhoto.launch(i, null);
    }
}
