/*
 * Runs once camera and storage permissions are granted: it closes the Camera/Gallery chooser and
 * opens ClickImageActivity in camera mode for one picture, whose result reaches the activity's
 * waitResultForPhoto callback.
 */
package com.velvotro.chat.groupSelector;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

class CameraLaunchHandler extends PermissionHandler {
    private final SelectMemberCameraPermissionHandler outer;

            CameraLaunchHandler(SelectMemberCameraPermissionHandler outer) {

        this.outer = outer;
    }

    @Override
    public void onGranted() {
        outer.dialog.dismiss();
        Intent intent = new Intent(outer.selectActivity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", false);
        outer.selectActivity.waitResultForPhoto.launch(intent, null);
    }
}
