/*
 * Handles a tap on one entry of an option dialog by comparing the tapped label's text with
 * localized strings from the activity's preference manager. The photo, gallery and file options
 * each ask for their permissions through Permissions.check and pass the activity and dialog to a
 * matching handler. The cancel label only dismisses the dialog, and a label that matches none of
 * the four does nothing.
 */
package com.velvotro.document;

import android.Manifest;
import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

import java.util.Objects;

public final class AddDocumentOptionListener implements android.content.DialogInterface.OnClickListener {
    public final AddDocumentActivity activity;
    public final CharSequence[] sequences;

    @Override
    public final void onClick( DialogInterface di, int i) {
        // Fails at once with a NullPointerException if the listener was built without an activity,
        // before any label is read.
        Objects.requireNonNull(this.activity);
        // The choice depends on the label's text, not on its index, so sequences must hold exactly
        // the localized strings compared here; taking a photo needs the camera permission as well
        // as both storage permissions.
        if (sequences[i].equals(activity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.getString(R.string.camera_storege_per), null, new TakePhotoPermissionHandler(this.activity, di));
        } else {
            if (sequences[i].equals(activity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                String st = Manifest.permission.READ_EXTERNAL_STORAGE;
                AddDocumentActivity ac = this.activity;
                String str = ac.getString(R.string.storege_per);
                Permissions.check(ac, new String[]{st, Manifest.permission.WRITE_EXTERNAL_STORAGE}, str, null, new GalleryPermissionHandler(this.activity, di));
            } else {
                if (sequences[i].equals(activity.preferenceManager.getJSONKeyStringObject("choose_from_file"))) {
                    String st = Manifest.permission.READ_EXTERNAL_STORAGE;
                    AddDocumentActivity ac = this.activity;
                    String str = ac.getString(R.string.storege_per);
                    Permissions.check(ac, new String[]{st, Manifest.permission.WRITE_EXTERNAL_STORAGE}, str, null, new PickFilePermissionHandler(this.activity, di));
                } else {
                    if (sequences[i].equals(activity.preferenceManager.getJSONKeyStringObject("cancel"))) {
                        di.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Keeps references to the activity and the label array, and the index passed to onClick is
     * used directly into that array.
     */
    public AddDocumentOptionListener(AddDocumentActivity activity, CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;


    }
}
