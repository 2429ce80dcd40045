/*
 * Handles a pick in the group-photo options dialog by comparing the chosen label with the
 * localized "take_photo", "choose_from_gallery" and "cancel" strings from preferenceManager.
 * Either photo choice first calls Permissions.check for read and write external storage, with
 * R.string.storege_per as the rationale text. Each photo choice passes the activity and the dialog
 * to its own permission handler. Cancel dismisses the dialog, and a label that matches none of the
 * three does nothing.
 */
package com.velvotro.fireChat.createGroup;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class CreateGroupPhotoOptionClickListener implements DialogInterface.OnClickListener {
    public final CreateGroupSelectMemberActivity activity;
    public final CharSequence[] options;

    public CreateGroupPhotoOptionClickListener(CreateGroupSelectMemberActivity createGroupSelectMemberActivity, CharSequence[] charSequenceArr) {
        this.activity = createGroupSelectMemberActivity;
        this.options = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CreateGroupSelectMemberActivity createGroupSelectMemberActivity = this.activity;
        CharSequence[] charSequenceArr = this.options;
        // Matching is by text, so it relies on the array having been built from these same keys;
        // if two keys resolve to the same text, the earlier branch wins.
        if (charSequenceArr[i].equals(createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(createGroupSelectMemberActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, createGroupSelectMemberActivity.getString(R.string.storege_per), null, new CreateGroupSelectMemberActivityCameraPermissionHandler(createGroupSelectMemberActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            Permissions.check(createGroupSelectMemberActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, createGroupSelectMemberActivity.getString(R.string.storege_per), null, new CreateGroupSelectMemberActivityGalleryPermissionHandler(createGroupSelectMemberActivity, dialogInterface));
        } else if (charSequenceArr[i].equals(createGroupSelectMemberActivity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialogInterface.dismiss();
        }
    }
}
