/*
 * Handles the gallery choice of the add-picture dialog once Permissions.check calls onGranted. It
 * dismisses the dialog, clears the activity's shared path list and opens ClickImageActivity in
 * gallery mode for a single image through the activity's result launcher, whose callback stores
 * the chosen path.
 */
package com.velvotro.loastandfound;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class GalleryPermissionHandler extends PermissionHandler
{
    private final DialogInterface dialog;
    private final AddLostAndFoundActivity activity;

    public GalleryPermissionHandler(final AddLostAndFoundActivity activity, final DialogInterface dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted()
    {
        dialog.dismiss();
        activity.filePathstemp.clear();
        final Intent intent = new Intent(activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", true);
        activity.waitResultForPhoto.launch(intent, null);
    }
}
