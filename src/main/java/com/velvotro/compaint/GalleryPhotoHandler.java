/*
 * Runs once storage permission is granted: closes the choice dialog and clears any earlier photo
 * from AddComplain (path list, flag and preview). It then opens ClickImageActivity in gallery mode
 * for one picture, returned through AddComplain.onPhotoResult.
 */
package com.velvotro.compaint;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class GalleryPhotoHandler extends PermissionHandler {
    private final AddComplain complain;
    private final DialogInterface dialog;

    public GalleryPhotoHandler(final AddComplain complain, final DialogInterface dialog) {
        this.complain = complain;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        complain.filePathstemp.clear();
        complain.flgPic = false;
        complain.addComplainLinaIv_profile.setImageResource(R.drawable.addphotos);
        Intent intent = new Intent(complain, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        // Only this flag differs from the camera handler; it tells ClickImageActivity to pick from
        // the gallery.
        intent.putExtra("isGallery", true);
        complain.waitResultForPhoto.launch(intent,null);
    }
}
