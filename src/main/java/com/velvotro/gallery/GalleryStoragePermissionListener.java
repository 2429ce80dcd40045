/*
 * Click handler that asks for storage read and write permission for the gallery activity, showing
 * the stored rationale string, and loads the gallery images once the permission helper reports a
 * grant.
 */
package com.velvotro.gallery;

import android.view.View;

import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;

public final class GalleryStoragePermissionListener implements View.OnClickListener {
    public final GalleryViewActivity activity;

    public GalleryStoragePermissionListener(GalleryViewActivity galleryViewActivity) {
        this.activity = galleryViewActivity;
    }

    @Override
    public final void onClick(View view) {
        GalleryViewActivity galleryViewActivity = this.activity;
        // Only onGranted is overridden, so loadGalleryImage runs only after a grant; any other
        // outcome is left to the handler's own defaults.
        Permissions.check(galleryViewActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, galleryViewActivity.getString(R.string.storege_per), null, new PermissionHandler() {
            public void onGranted() {
                galleryViewActivity.loadGalleryImage();
            }
        });
    }
}
