/*
 * Handles the gallery permission result for AddDocumentActivity. When permission is granted it
 * closes the chooser and starts the gallery picker.
 */
package com.velvotro.document;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class GalleryPermissionHandler extends PermissionHandler {
    private final DialogInterface dialog;
    private final AddDocumentActivity activity;

    public GalleryPermissionHandler(AddDocumentActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        // The flags make the activity merge up to four returned pictures into a PDF, using the
        // launcher registered in its onCreate.
        activity.isDocForPDF = false;
        activity.isDocConvertPDF = true;
        Intent intent = new Intent(activity, ClickImageActivity.class);
        intent.putExtra("picCount", 4);
        intent.putExtra("isGallery", true);
        activity.waitResultForGallery.launch(intent);
    }
}
