package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

import java.util.Objects;

/**
 * Handles a choice from the options list. The chosen item is matched by its localized text, not
 * by its index.
 */
public final class CompanyLogoOptionListener implements DialogInterface.OnClickListener {
    public final PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity;
    public final CharSequence[] options;

    public CompanyLogoOptionListener(PrimaryUserEditProfessionInfoActivity primaryUserEditProfessionInfoActivity, CharSequence[] options) {
        this.primaryUserEditProfessionInfoActivity = primaryUserEditProfessionInfoActivity;
        this.options = options;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Objects.requireNonNull(primaryUserEditProfessionInfoActivity);
        // The labels come from preferenceManager strings, so options must hold the same texts. If
        // it does not, no branch matches and the click does nothing.
        if (options[i].equals(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            // Camera capture also asks for both storage permissions, so all three are requested
            // together. The callback receives the dialog.
            Permissions.check(primaryUserEditProfessionInfoActivity, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, primaryUserEditProfessionInfoActivity.getString(R.string.camera_storege_per), null, new CompanyLogoCameraPermissionHandler(primaryUserEditProfessionInfoActivity, dialogInterface));
        } else if (options[i].equals(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
            // Gallery picking asks only for the two storage permissions.
            Permissions.check(primaryUserEditProfessionInfoActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, primaryUserEditProfessionInfoActivity.getString(R.string.storege_per), null, new CompanyLogoGalleryPermissionHandler(primaryUserEditProfessionInfoActivity, dialogInterface));
        } else if (options[i].equals(primaryUserEditProfessionInfoActivity.preferenceManager.getJSONKeyStringObject("cancel"))) {
            dialogInterface.dismiss();
        }
    }
}
