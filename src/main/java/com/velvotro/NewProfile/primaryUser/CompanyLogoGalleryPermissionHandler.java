package com.velvotro.NewProfile.primaryUser;

import android.content.DialogInterface;

/**
 * The company logo's gallery choice, once the storage permissions are held: one picture from the gallery, whose path
 * reaches onPhotoTaken.
 */
public class CompanyLogoGalleryPermissionHandler extends CompanyLogoCameraPermissionHandler {

    public CompanyLogoGalleryPermissionHandler(final PrimaryUserEditProfessionInfoActivity activity, final DialogInterface dialog) {
        super(activity, dialog);
    }

    @Override
    boolean gallery() {
        return true;
    }
}
