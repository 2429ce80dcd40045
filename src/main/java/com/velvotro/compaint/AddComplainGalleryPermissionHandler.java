package com.velvotro.compaint;

import android.content.DialogInterface;

/**
 * The gallery choice's permission handler under the name AddComplainPhotoChoiceListener uses: GalleryPhotoHandler.
 */
public class AddComplainGalleryPermissionHandler extends GalleryPhotoHandler {
    public final AddComplain complain;

    public AddComplainGalleryPermissionHandler(AddComplain complain, DialogInterface dialog) {
        super(complain, dialog);
        this.complain = complain;
    }
}
