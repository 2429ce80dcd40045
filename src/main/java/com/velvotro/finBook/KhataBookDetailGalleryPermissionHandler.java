/*
 * Once storage permission is granted, closes the photo-choice dialog and opens ClickImageActivity
 * in gallery mode, with the result returning through the activity's waitResultForPhoto launcher.
 */
package com.velvotro.finBook;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The photo choice's storage permission for the gallery on the customer screen, under the name
 * KhataBookDetailPhotoChoiceListener uses.
 */
public class KhataBookDetailGalleryPermissionHandler extends PermissionHandler {
    private final KhataBookDetailActivity activity;
    private final DialogInterface dialog;

    public KhataBookDetailGalleryPermissionHandler(KhataBookDetailActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        Intent i = new Intent(activity, ClickImageActivity.class);
        // picCount is the room left out of four photos: with one already held in filePathstemp,
        // three more may be picked.
        i.putExtra("picCount", 4 - activity.filePathstemp.size());
        i.putExtra("isGallery", true);
        activity.waitResultForPhoto.launch(i, null);
    }
}
