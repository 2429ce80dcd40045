package com.velvotro.NewProfile;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.activity.ClickImageActivity;

/**
 * Acts on the chosen photo option by matching its label against localized strings.
 */
public final class NewProfilePhotoOptionListener implements DialogInterface.OnClickListener {
    public final NewProfileFragment$3 owner;
    public final CharSequence[] sequences;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NewProfileFragment$3 o = this.owner;
        CharSequence[] sequences = this.sequences;
        // sequences must hold the same getJSONKeyStringObject texts. A label that matches none of
        // them leaves the dialog open and does nothing.
        if (sequences[which].equals(o.this$0.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            dialog.dismiss();
            // Earlier paths are cleared so the new ClickImageActivity result is not mixed with
            // them.
            o.this$0.filePathstemp.clear();
            Intent intent = new Intent(o.this$0.requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", false);
            // Camera and gallery differ only in isGallery. Both send picCount 1 and return through
            // waitResultForPhoto.
            o.this$0.waitResultForPhoto.launch(intent, null);
        } else if (sequences[which].equals(o.this$0.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            dialog.dismiss();
            o.this$0.filePathstemp.clear();
            Intent intent = new Intent(o.this$0.requireActivity(), ClickImageActivity.class);
            intent.putExtra("picCount", 1);
            intent.putExtra("isGallery", true);
            o.this$0.waitResultForPhoto.launch(intent, null);
        } else if (sequences[which].equals(o.this$0.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialog.dismiss();
        } else if (sequences[which].equals(o.this$0.preferenceManager.getJSONKeyStringObject("remove_photo"))) {
            dialog.dismiss();
            o.this$0.removeProfilePic();
        }
    }

    public NewProfilePhotoOptionListener(NewProfileFragment$3 owner, CharSequence[] sequences) {
        super();
        this.owner = owner;
        this.sequences = sequences;
    }
}
