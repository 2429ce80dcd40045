package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The company logo's camera choice, once the camera and storage permissions are held: one photo, whose path reaches
 * onPhotoTaken.
 */
public class CompanyLogoCameraPermissionHandler extends PermissionHandler {
    public final PrimaryUserEditProfessionInfoActivity activity;
    public final DialogInterface dialog;

    public CompanyLogoCameraPermissionHandler(final PrimaryUserEditProfessionInfoActivity activity, final DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        Intent it = new Intent(activity, ClickImageActivity.class);
        it.putExtra("picCount", 1);
        it.putExtra("isGallery", gallery());
        activity.waitResultForPhoto.launch(it, null);
    }

    /** The camera here; the gallery in CompanyLogoGalleryPermissionHandler. */
    boolean gallery() {
        return false;
    }
}
