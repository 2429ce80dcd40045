/*
 * Handles a tap in the photo-source list on the transaction details screen by matching the tapped
 * label against localized labels from the preference manager. Taking a photo asks for camera,
 * storage read and storage write together, and choosing from the gallery asks for the storage pair
 * only. The cancel label closes the list, and each permission path hands the activity to its own
 * handler.
 */
package com.velvotro.finBook;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class KhataBookTransectionPhotoChoiceListener implements DialogInterface.OnClickListener {
    public final KhataBookTransectionDetailsActivity activity;
    public final CharSequence[] options;

    public KhataBookTransectionPhotoChoiceListener(KhataBookTransectionDetailsActivity khataBookTransectionDetailsActivity, CharSequence[] charSequenceArr) {
        this.activity = khataBookTransectionDetailsActivity;
        this.options = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Comparison is by text, so the options array must hold exactly the strings returned for
        // take_photo, choose_from_gallery and cancel; a label matching none of them does nothing.
        if (this.options[i].equals(this.activity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // All three permissions go in one request with the camera_storege_per rationale, so
            // the handler runs once for the whole set.
            Permissions.check(this.activity,
                    new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.getString(R.string.camera_storege_per), null,
                    new KhataBookTransectionCameraPermissionHandler(this.activity));
        } else if (this.options[i].equals(this.activity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(this.activity,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.getString(R.string.storege_per), null,
                    new KhataBookTransectionGalleryPermissionHandler(this.activity));
        } else if (this.options[i].equals(this.activity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialogInterface.dismiss();
        }
    }
}
