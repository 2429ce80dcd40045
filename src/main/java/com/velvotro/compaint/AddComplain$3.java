package com.velvotro.compaint;

import android.content.DialogInterface;

/**
 * The gallery choice's permission handler under the name AddComplainPhotoChoiceListener uses: GalleryPhotoHandler.
 */
public class AddComplain$3 extends GalleryPhotoHandler {
    public final AddComplain this$0;

    public AddComplain$3(AddComplain complain, DialogInterface dialog) {
        super(complain, dialog);
        this.this$0 = complain;
    }
}
