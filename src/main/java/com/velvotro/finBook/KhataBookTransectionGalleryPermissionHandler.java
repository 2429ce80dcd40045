/*
 * When storage permission is granted on KhataBookTransectionDetailsActivity, opens
 * ClickImageActivity in gallery mode. The pick is delivered to the activity's waitResultForPhoto
 * launcher.
 */
package com.velvotro.finBook;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The photo choice's gallery permission on the transaction screen, under the name
 * KhataBookTransectionPhotoChoiceListener uses.
 */
public class KhataBookTransectionGalleryPermissionHandler extends PermissionHandler {
    private final KhataBookTransectionDetailsActivity activity;

    public KhataBookTransectionGalleryPermissionHandler(KhataBookTransectionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(activity, ClickImageActivity.class);
        // Remaining slots out of four: two held photos give a picCount of 2. Unlike the detail
        // screen's gallery handler, no dialog is dismissed here.
        intent.putExtra("picCount",4-activity.filePathstemp.size());
        intent.putExtra("isGallery",true);
        activity.waitResultForPhoto.launch(intent,null);
    }
}
