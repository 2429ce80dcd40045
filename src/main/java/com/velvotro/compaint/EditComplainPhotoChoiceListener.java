/*
 * Compares the chosen label with the localized strings for take photo, choose from gallery and
 * cancel. Both photo options request the same camera, read-storage and write-storage permissions
 * and pass the dialog on to their handler, while cancel dismisses it.
 */
package com.velvotro.compaint;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

/**
 * Same dispatch as the add screen, with EditComplainCameraPermissionHandler for camera and EditComplainGalleryPermissionHandler for gallery. A
 * label that matches no key does nothing.
 */
public final class EditComplainPhotoChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Edit screen that supplies preferenceManager for the label lookups and is passed to the
     * permission handlers.
     */
    public final EditComplainActivity activity;
    /**
     * Dialog labels indexed by which. Each must equal its localized string, because matching is by
     * text rather than by position.
     */
    public final CharSequence[] sequences;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.sequences[which].equals(activity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(activity, permissions, activity.getString(R.string.camera_storege_per), null, new EditComplainCameraPermissionHandler(activity, dialog));
        } else if (this.sequences[which].equals(activity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(activity, permissions, activity.getString(R.string.camera_storege_per), null, new EditComplainGalleryPermissionHandler(activity, dialog));
        } else {
            if (this.sequences[which].equals(activity.preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        }
    }

    public EditComplainPhotoChoiceListener(EditComplainActivity owner, CharSequence[] sequences) {
        this.activity = owner;
        this.sequences = sequences;
    }
}
