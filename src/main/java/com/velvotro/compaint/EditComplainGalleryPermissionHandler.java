/*
 * Gallery branch of the photo option: after permissions are granted it closes the option dialog,
 * drops any earlier photo and shows the placeholder, then launches ClickImageActivity in gallery
 * mode for one picture through the activity's result launcher.
 */
package com.velvotro.compaint;

import android.content.DialogInterface;
import android.content.Intent;

import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;

public class EditComplainGalleryPermissionHandler extends PermissionHandler {
    public final EditComplainActivity activity;
    public final DialogInterface dialog;

    public EditComplainGalleryPermissionHandler(final EditComplainActivity activity, final DialogInterface dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onGranted() {
        dialog.dismiss();
        // Resetting flgPic means a cancelled pick leaves no photo to upload, since only a
        // successful result sets it back to true.
        activity.filePathsTemp.clear();
        activity.flgPic = false;
        activity.iv_profile.setImageResource(R.drawable.addphotos);

        Intent intent = new Intent(activity, ClickImageActivity.class);
        intent.putExtra("picCount", 1);
        intent.putExtra("isGallery", true);
        activity.waitResultForPhoto.launch(intent, null);
    }
}
