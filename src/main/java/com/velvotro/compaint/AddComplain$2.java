package com.velvotro.compaint;

import android.content.DialogInterface;

/**
 * The camera choice's permission handler under the name AddComplainPhotoChoiceListener uses: CameraPhotoHandler.
 */
public class AddComplain$2 extends CameraPhotoHandler {
    public final AddComplain this$0;

    public AddComplain$2(AddComplain complain, DialogInterface dialog) {
        super(complain, dialog);
        this.this$0 = complain;
    }
}
