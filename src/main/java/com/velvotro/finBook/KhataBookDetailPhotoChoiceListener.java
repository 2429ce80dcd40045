/*
 * Handles a tap in a photo-source list by comparing the tapped label with localized labels read
 * from the preference manager's JSON strings. Taking a photo asks for the camera permission.
 * Choosing from the gallery asks for storage read and write together. Each path gives its own
 * handler both the activity and the list dialog.
 */
package com.velvotro.finBook;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class KhataBookDetailPhotoChoiceListener implements DialogInterface.OnClickListener {
    public final KhataBookDetailActivity activity;
    public final CharSequence[] options;

    public KhataBookDetailPhotoChoiceListener(KhataBookDetailActivity khataBookDetailActivity, CharSequence[] charSequenceArr) {
        this.activity = khataBookDetailActivity;
        this.options = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Matching is by label text, not by index, so the options array must hold the same strings
        // that getJSONKeyStringObject returns for take_photo and choose_from_gallery.
        if (this.options[i].equals(this.activity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(this.activity, "android.permission.CAMERA", this.activity.getString(R.string.camera_per),
                    new KhataBookDetailCameraPermissionHandler(this.activity, dialogInterface));
        } else if (this.options[i].equals(this.activity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(this.activity,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"}, this.activity.getString(R.string.storege_per), null,
                    new KhataBookDetailGalleryPermissionHandler(this.activity, dialogInterface));
        } else if (this.options[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }
}
