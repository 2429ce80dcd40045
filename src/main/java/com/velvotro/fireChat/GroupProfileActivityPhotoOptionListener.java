/*
 * Handles the choice made in the avatar photo dialog. The chosen label is compared with the
 * localized labels for take photo and choose from gallery, and the matching permission check
 * starts the next step.
 */
package com.velvotro.fireChat;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class GroupProfileActivityPhotoOptionListener implements DialogInterface.OnClickListener {
    public final GroupProfileActivity activity;
    public final CharSequence[] sequences;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GroupProfileActivity groupProfileActivity = this.activity;
        CharSequence[] charSequenceArr = this.sequences;
        // The label is looked up again by the same key that built the array, so a match depends on
        // the two lookups returning equal text.
        if (charSequenceArr[i].equals(groupProfileActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // The camera path asks for one permission and passes the dialog on to
            // StoragePermissionHandler.
            Permissions.check(groupProfileActivity, "android.permission.CAMERA", groupProfileActivity.getString(R.string.camera_per), new StoragePermissionHandler(groupProfileActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(groupProfileActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            // The gallery path asks for both read and write storage in one check, with null for
            // the extra options argument.
            Permissions.check(groupProfileActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, groupProfileActivity.getString(R.string.storege_per), null, new GalleryPermissionHandler(groupProfileActivity, dialogInterface));
        } else if (charSequenceArr[i].equals("Cancel")) {
            dialogInterface.dismiss();
        }
    }

    public GroupProfileActivityPhotoOptionListener(GroupProfileActivity groupProfileActivity, CharSequence[] charSequenceArr) {
        this.activity = groupProfileActivity;
        this.sequences = charSequenceArr;
    }
}
