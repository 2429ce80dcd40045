/*
 * When camera permission is granted on KhataBookTransectionDetailsActivity, opens
 * ClickImageActivity in camera mode (isGallery false). The result returns through the activity's
 * waitResultForPhoto launcher.
 */
package com.velvotro.finBook;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The photo choice's camera permission on the transaction screen, under the name
 * KhataBookTransectionPhotoChoiceListener uses.
 */
public class KhataBookTransectionCameraPermissionHandler extends PermissionHandler {
    private final KhataBookTransectionDetailsActivity activity;

    public KhataBookTransectionCameraPermissionHandler(KhataBookTransectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(activity, ClickImageActivity.class);
        // Asks only for the photos still allowed out of four: with none held, picCount is 4; with
        // four held, it is 0.
        intent.putExtra("picCount",4-activity.filePathstemp.size());
        intent.putExtra("isGallery",false);
        activity.waitResultForPhoto.launch(intent,null);
    }
}
