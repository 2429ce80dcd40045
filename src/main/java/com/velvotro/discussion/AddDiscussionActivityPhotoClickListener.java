/*
 * Handles a choice in the photo options dialog. It matches the picked label against localized
 * strings for take photo, choose from gallery and cancel. The first two request camera and storage
 * permissions through different handlers, and cancel closes the dialog.
 */
package com.velvotro.discussion;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class AddDiscussionActivityPhotoClickListener implements DialogInterface.OnClickListener {

    public final AddDiscussionActivity activity;
    /**
     * Labels in the same order as the dialog's items, so that "which" indexes the right one.
     */
    public final CharSequence[] options_demo;


    public AddDiscussionActivityPhotoClickListener(AddDiscussionActivity me, CharSequence[] options_demo) {
        this.activity = me;
        this.options_demo = options_demo;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        CharSequence SelectedItem = this.options_demo[which];
        // Labels are compared with the preference manager's localized strings, so the options must
        // be built from the same keys. A label that matches none does nothing.
        if (SelectedItem.equals(activity.preferenceManager.getJSONKeyStringObject("take_photo"))) {


            // Both the camera and gallery paths ask for the same three permissions. The handler
            // gets the activity and the dialog.
            Permissions.check(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per), null, new AddDiscussionActivity.CameraPermissionHandler(this.activity, dialog));


        } else if (SelectedItem.equals(activity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {


            Permissions.check(this.activity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, activity.getString(R.string.camera_storege_per), null, new AddDiscussionActivity.GalleryPermissionHandler(this.activity, dialog));


        } else if (SelectedItem.equals(activity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            // Only the cancel label closes the dialog directly here.
            dialog.dismiss();

        }
    }
}
