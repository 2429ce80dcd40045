/*
 * Acts on the choice made in the profile photo options dialog. The option is matched by comparing
 * its text with localized strings, so the sequences array must be built from the same
 * getJSONKeyStringObject values. Taking a photo and picking from the gallery both clear the
 * fragment's temporary file list and open the image activity for a single picture; they differ
 * only in isGallery. The remove option calls the fragment's removeProfilePic.
 */
package com.velvotro.NewProfile;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;

public final class NewProfilePhotoOptionListener implements DialogInterface.OnClickListener {
    public final NewProfilePhotoPermissionHandler owner;
    public final CharSequence[] sequences;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes sequences directly. A label that matches none of the four keys does
        // nothing, not even dismiss the dialog.
        if (sequences[which].equals(owner.fragment.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            dialog.dismiss();
            owner.fragment.filePathstemp.clear();
            Intent intent = new Intent(owner.fragment.requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            owner.fragment.waitResultForPhoto.launch(intent, null);
        } else if (sequences[which].equals(owner.fragment.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            dialog.dismiss();
            owner.fragment.filePathstemp.clear();
            Intent intent = new Intent(owner.fragment.requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", true);
            owner.fragment.waitResultForPhoto.launch(intent, null);
        } else if (sequences[which].equals(owner.fragment.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        } else if (sequences[which].equals(owner.fragment.preferenceManager.getJSONKeyStringObject("remove_photo"))) {
            dialog.dismiss();
            owner.fragment.removeProfilePic();
        }
    }

    public NewProfilePhotoOptionListener(NewProfilePhotoPermissionHandler owner, CharSequence[] sequences) {
        super();
        this.owner = owner;
        this.sequences = sequences;
    }
}
