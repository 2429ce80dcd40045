/*
 * Acts on the tapped item of the photo chooser by comparing its label with the looked-up
 * take_photo, choose_from_gallery and cancel texts. Camera and gallery each run a permission check
 * with their own handler, and cancel dismisses the dialog.
 */
package com.velvotro.chat.groupSelector;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class ChatGroupDetailsPhotoOptionListener implements DialogInterface.OnClickListener {
    public final ChatGroupDetailsActivity activity;
    public final CharSequence[] sequences;

    public ChatGroupDetailsPhotoOptionListener(ChatGroupDetailsActivity chatGroupDetailsActivity, CharSequence[] charSequenceArr) {
        this.activity = chatGroupDetailsActivity;
        this.sequences = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ChatGroupDetailsActivity chatGroupDetailsActivity = this.activity;
        CharSequence[] charSequenceArr = this.sequences;
        // Matching by text rather than by index means that if two keys resolve to the same string,
        // the earlier branch always wins.
        if (charSequenceArr[i].equals(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(chatGroupDetailsActivity, "android.permission.CAMERA", chatGroupDetailsActivity.getString(R.string.camera_per), new CameraPermissionHandler(chatGroupDetailsActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            // Gallery access asks for READ_EXTERNAL_STORAGE and uses the same rationale string
            // resource as the camera.
            Permissions.check(chatGroupDetailsActivity, "android.permission.READ_EXTERNAL_STORAGE", chatGroupDetailsActivity.getString(R.string.camera_per), new GalleryPermissionHandler(chatGroupDetailsActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(chatGroupDetailsActivity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialogInterface.dismiss();
        }
    }
}
