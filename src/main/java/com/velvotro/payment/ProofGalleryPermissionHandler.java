package com.velvotro.payment;

import android.content.DialogInterface;

/**
 * The gallery choice of the proof photo: the camera choice's steps with the picker's gallery flag.
 */
public class ProofGalleryPermissionHandler extends ProofPhotoPermissionHandler {

    public ProofGalleryPermissionHandler(AlreadyPaymentDoneActivity activity, DialogInterface dialog) {
        super(activity, dialog, true);
    }
}
