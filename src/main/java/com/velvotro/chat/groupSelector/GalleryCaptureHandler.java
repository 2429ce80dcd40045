/*
 * Final step of the gallery chain: once storage access is granted, it closes the photo-source
 * dialog, empties the pending path list and opens ClickImageActivity in gallery mode for one
 * picture, returned through onPhotoTaken.
 */
package com.velvotro.chat.groupSelector;

import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class GalleryCaptureHandler extends PermissionHandler {
    public final GalleryPermissionHandler outer;
 public GalleryCaptureHandler(final GalleryPermissionHandler outer) {
     this.outer = outer;
 }

    @Override
    public void onGranted() {
        outer.dialog.dismiss();
        outer.activity.filePathstemp.clear();
        Intent it = new Intent(outer.activity, ClickImageActivity.class);
        it.putExtra("picCount", 1);
        it.putExtra("isGallery", true);
        outer.activity.waitResultForPhoto.launch(it,null);
    }
}
