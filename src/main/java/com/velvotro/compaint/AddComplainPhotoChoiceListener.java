/*
 * Routes a choice from the add-complaint photo dialog by comparing the chosen label with localized
 * strings from preferenceManager. Take photo and choose from gallery request the same camera and
 * storage permissions. They differ only in the handler that runs next,
 * AddComplainCameraPermissionHandler or AddComplainGalleryPermissionHandler, which also receives
 * the dialog. Cancel dismisses the dialog, and a label matching none of the three keys does
 * nothing.
 */
package com.velvotro.compaint;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class AddComplainPhotoChoiceListener implements DialogInterface.OnClickListener {
    public final AddComplain complain;
    /**
     * Dialog labels indexed by which. Each must equal its localized string, because matching is by
     * text rather than by position.
     */
    public final CharSequence[] sequences;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.sequences[which].equals(complain.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(complain, permissions, complain.getString(R.string.camera_storege_per), null, new AddComplainCameraPermissionHandler(complain, dialog));
        } else if (this.sequences[which].equals(complain.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(complain, permissions, complain.getString(R.string.camera_storege_per), null, new AddComplainGalleryPermissionHandler(complain, dialog));
        } else if (this.sequences[which].equals(complain.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }
    }

    public AddComplainPhotoChoiceListener(AddComplain complain, CharSequence[] sequences) {
        this.complain = complain;
        this.sequences = sequences;
    }
}
