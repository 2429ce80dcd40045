package com.velvotro.registration;

import android.annotation.SuppressLint;
import androidx.appcompat.app.AlertDialog;

import com.velvotro.askPermission.PermissionHandler;

/**
 * The profile photo's permission handler, under the name its split-out PrimaryUserPhotoChoiceListener uses: once the
 * camera and storage permissions are held, it offers camera, gallery or cancel.
 */
public class PhotoPermissionHandler extends PermissionHandler {
    public final PrimaryUserRegistrationActivity owner;

    public PhotoPermissionHandler(PrimaryUserRegistrationActivity owner) {
        this.owner = owner;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onGranted() {
        final CharSequence[] items = {owner.preferenceManager.getJSONKeyStringObject("take_photo"), owner.preferenceManager.getJSONKeyStringObject("choose_from_gallery"), owner.preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(owner);
        builder.setTitle(owner.preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, new PrimaryUserPhotoChoiceListener(this, items));
        builder.show();
    }
}
