/*
 * Acts on the tapped photo chooser item of the member selection screen by matching its label with
 * the looked-up take_photo, choose_from_gallery and cancel texts. Camera and gallery each run a
 * permission check with their own handler, and cancel dismisses the dialog.
 */
package com.velvotro.chat.groupSelector;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class SelectMemberPhotoOptionListener implements DialogInterface.OnClickListener {
    public final SelectMemberActivity activity;
    public final CharSequence[] sequences;

    public SelectMemberPhotoOptionListener(SelectMemberActivity selectMemberActivity, CharSequence[] charSequenceArr) {
        this.activity = selectMemberActivity;
        this.sequences = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SelectMemberActivity selectMemberActivity = this.activity;
        CharSequence[] charSequenceArr = this.sequences;
        // Matching by text rather than by index means a label equal to none of the three lookups
        // does nothing.
        if (charSequenceArr[i].equals(selectMemberActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(selectMemberActivity, "android.permission.CAMERA", selectMemberActivity.getString(R.string.camera_per), new SelectMemberCameraPermissionHandler(selectMemberActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(selectMemberActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            // Gallery access asks for READ_EXTERNAL_STORAGE with the same rationale string
            // resource as the camera.
            Permissions.check(selectMemberActivity, "android.permission.READ_EXTERNAL_STORAGE", selectMemberActivity.getString(R.string.camera_per), new SelectMemberGalleryPermissionHandler(selectMemberActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(selectMemberActivity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialogInterface.dismiss();
        }
    }
}
