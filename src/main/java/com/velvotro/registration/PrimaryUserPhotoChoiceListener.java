/*
 * Routes a choice from the photo-source dialog by comparing the tapped label with the localized
 * "take_photo", "choose_from_gallery" and "cancel" strings. The first two open ClickImageActivity
 * for one picture through the activity's waitResultForPhoto launcher. They differ only in the
 * isGallery flag.
 */
package com.velvotro.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;

public final class PrimaryUserPhotoChoiceListener implements DialogInterface.OnClickListener {
    public final PhotoPermissionHandler owner;
    public final CharSequence[] choices;

    public PrimaryUserPhotoChoiceListener(PhotoPermissionHandler owner, CharSequence[] choices) {
        this.owner = owner;
        this.choices = choices;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        PhotoPermissionHandler listener = this.owner;
        CharSequence[] choices = this.choices;
        // Matching is by displayed text, so the choices array must hold exactly these localized
        // strings; an unmatched label does nothing and leaves the dialog open.
        if (choices[i].equals(listener.owner.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            dialog.dismiss();
            Intent intent = new Intent(listener.owner, ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            listener.owner.waitResultForPhoto.launch(intent, null);
        } else if (choices[i].equals(listener.owner.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            dialog.dismiss();
            Intent intent = new Intent(listener.owner, ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", true);
            listener.owner.waitResultForPhoto.launch(intent, null);
        } else if (choices[i].equals(listener.owner.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        }

    }
}
