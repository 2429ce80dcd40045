package com.velvotro.compaint;

import android.content.DialogInterface;

/**
 * The camera choice's permission handler under the name AddComplainPhotoChoiceListener uses: CameraPhotoHandler.
 */
public class AddComplainCameraPermissionHandler extends CameraPhotoHandler {
    public final AddComplain complain;

    public AddComplainCameraPermissionHandler(AddComplain complain, DialogInterface dialog) {
        super(complain, dialog);
        this.complain = complain;
    }
}
