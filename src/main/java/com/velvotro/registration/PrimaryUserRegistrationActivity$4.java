package com.velvotro.registration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.MediaStore;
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
        builder.setItems(items, (dialog, item) -> {
            // Options are matched by their localized text. If two of these strings were
            // translated identically, the first matching branch would always win.
            if (items[item].equals(this$0.preferenceManager.getJSONKeyStringObject("take_photo"))) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                this$0.waitResultForPhoto.launch(intent, null);
            } else if (items[item].equals(this$0.preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                this$0.waitResultForPhoto.launch(pickPhotoIntent, null);
            } else if (items[item].equals(this$0.preferenceManager.getJSONKeyStringObject("cancel"))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
