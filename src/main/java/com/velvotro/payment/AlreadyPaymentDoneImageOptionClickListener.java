/*
 * Handles a tap in the proof-image options dialog by comparing the tapped label with localized
 * strings read from the activity's preference manager. The camera and gallery choices each request
 * runtime permissions first, then pass the dialog to a permission handler that carries the flow
 * on. The cancel choice only dismisses the dialog.
 */
package com.velvotro.payment;

import android.Manifest;
import android.content.DialogInterface;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class AlreadyPaymentDoneImageOptionClickListener implements DialogInterface.OnClickListener {

    private final AlreadyPaymentDoneActivity paymentActivity;

    private final CharSequence[] options;

    AlreadyPaymentDoneImageOptionClickListener(final AlreadyPaymentDoneActivity paymentActivity, final CharSequence[] options) {
        this.paymentActivity = paymentActivity;
        this.options = options;
    }

    public final void onClick(final DialogInterface dialog, final int item) {
        // Matching is by text, so options must hold the same localized strings. A label that
        // matches none of the three keys does nothing. The camera path also asks for the camera
        // permission, while the gallery path asks only for storage.
        if (options[item].equals(paymentActivity.preferenceManager.getJSONKeyStringObject("take_photo"))) {
            Permissions.check(paymentActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, paymentActivity.getString(R.string.camera_storege_per), null, new ProofPhotoPermissionHandler(paymentActivity, dialog));

        } else if (options[item].equals(paymentActivity.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))){
            Permissions.check(paymentActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, paymentActivity.getString(R.string.storege_per), null, new ProofGalleryPermissionHandler(paymentActivity, dialog));


        } else if (options[item].equals(paymentActivity.preferenceManager.getJSONKeyStringObject("cancel"))){
            dialog.dismiss();
        }

    }

}
