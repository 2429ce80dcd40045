package com.velvotro.registration;

import android.annotation.SuppressLint;
import androidx.appcompat.app.AlertDialog;

import com.velvotro.askPermission.PermissionHandler;

/**
 * The profile photo's permission handler, under the name its split-out PrimaryUserPhotoChoiceListener uses: once the
 * camera and storage permissions are held, it offers camera, gallery or cancel.
 */
public class PrimaryUserRegistrationActivity$4 extends PermissionHandler {
    public final PrimaryUserRegistrationActivity this$0;

    public PrimaryUserRegistrationActivity$4(PrimaryUserRegistrationActivity this$0) {
        this.this$0 = this$0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onGranted() {
        final CharSequence[] items = {this$0.preferenceManager.getJSONKeyStringObject("take_photo"), this$0.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), this$0.preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this$0);
        builder.setTitle(this$0.preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, new PrimaryUserPhotoChoiceListener(this, items));
        builder.show();
    }
}
