package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

/**
 * The company logo's gallery choice, once the storage permissions are held: one picture, whose path reaches
 * onPhotoTaken.
 */
public class PrimaryUserEditProfessionInfoActivity$8 extends PermissionHandler {
    public final PrimaryUserEditProfessionInfoActivity activity;
    public final DialogInterface dialog;

    public PrimaryUserEditProfessionInfoActivity$8(final PrimaryUserEditProfessionInfoActivity activity, final DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        Intent it = new Intent(activity, ClickImageActivity.class);
        it.putExtra("picCount", 1);
        it.putExtra("isGallery", true);
        activity.waitResultForPhoto.launch(it, null);
    }
}
