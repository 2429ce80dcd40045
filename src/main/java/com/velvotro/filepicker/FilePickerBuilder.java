/*
 * A chained builder that collects the photo count, title and whether only images are allowed.
 * pickPhoto sends these as extras to FilePickerActivity and waits for its result under the
 * caller's request code. The other option setters return the same builder without storing
 * anything.
 */
package com.velvotro.filepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Builds the photo picker request: how many photos, title and what may be picked, then opens the picker's screen
 * (FilePickerActivity) for a result.
 */
public class FilePickerBuilder {
    /**
     * Starts at 0. setMaxCount must be given at least 1, since FilePickerActivity keeps at most
     * this many photos.
     */
    private int maxCount;
    private String title;
    private boolean imagePicker = true;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        return this;
    }

    public FilePickerBuilder showGifs(boolean show) {
        return this;
    }

    public FilePickerBuilder showFolderView(boolean show) {
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean enable) {
        return this;
    }

    public FilePickerBuilder enableImagePicker(boolean enable) {
        imagePicker = enable;
        return this;
    }

    public FilePickerBuilder withOrientation(int orientation) {
        return this;
    }

    /**
     * The paths come back to the given activity's onActivityResult under requestCode, as the
     * "SELECTED_PHOTOS" string list.
     */
    public void pickPhoto(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, FilePickerActivity.class).putExtra("maxCount", maxCount)
                .putExtra("title", title).putExtra("type", imagePicker ? "image/*" : "*/*"), requestCode);
    }
}
