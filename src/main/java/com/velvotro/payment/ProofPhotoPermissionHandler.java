/*
 * Runs the proof-photo choice once its permissions are granted. It closes the chooser dialog,
 * clears the activity's held photo paths, flag and preview, then launches ClickImageActivity for
 * one picture through the activity's result launcher. The isGallery flag picks gallery or camera:
 * the public constructor passes false, and the package-private one lets a subclass pass true.
 */
package com.velvotro.payment;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The camera choice of the proof photo, once its permissions are held.
 */
public class ProofPhotoPermissionHandler extends PermissionHandler {
    public final AlreadyPaymentDoneActivity activity;
    private final DialogInterface dialog;
    private final boolean isGallery;

    public ProofPhotoPermissionHandler(AlreadyPaymentDoneActivity activity, DialogInterface dialog) {
        this(activity, dialog, false);
    }

    ProofPhotoPermissionHandler(AlreadyPaymentDoneActivity activity, DialogInterface dialog, boolean isGallery) {
        this.activity = activity;
        this.dialog = dialog;
        this.isGallery = isGallery;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        // Clearing the held paths, flag and placeholder image first drops any earlier photo before
        // a new one is picked, so a single proof image is kept.
        activity.filePathstemp.clear();
        activity.flgPic = false;
        activity.imgTransactionPhoto.setImageResource(R.drawable.addphotos);

        Intent i = new Intent(activity, ClickImageActivity.class);
        i.putExtra("picCount", 1);
        i.putExtra("isGallery", isGallery);
        activity.waitResultForPhoto.launch(i, null);
    }
}
