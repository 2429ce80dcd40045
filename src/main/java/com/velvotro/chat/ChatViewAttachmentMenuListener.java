/*
 * Turns a tap on the attachment sheet into a permission request. It first dismisses the sheet held
 * by the activity, then asks through Permissions.check for the permissions that option needs,
 * passing a handler built around the same callback.
 */
package com.velvotro.chat;

import android.app.Activity;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class ChatViewAttachmentMenuListener implements BottomSheetMenuPickFragment.BottomMenuInterface {
    public final ChatViewAttachmentPermissionHandler callback;

    public ChatViewAttachmentMenuListener(ChatViewAttachmentPermissionHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void click(int i) {
        // Dismissed allowing state loss, so a tap that arrives after the activity saved its state
        // does not throw. This happens for every index, including ones with no branch below.
        callback.activity.bottomSheetDialog.dismissAllowingStateLoss();
        // Indexes 0 to 4 pair with the camera, gallery, file, location and contact handlers. Their
        // permissions are: camera only; camera plus storage read and write; storage read and
        // write; coarse and fine location; storage read plus contacts. Any other index only closes
        // the sheet.
        if (i == 0) {
            Activity activity = callback.activity;
            Permissions.check(activity, "android.permission.CAMERA", activity.getString(R.string.camera_per), new ChatViewCameraPermissionHandler(callback));
        } else if (i == 1) {
            Activity activity2 = callback.activity;
            String[] strArr = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(activity2, strArr, activity2.getString(R.string.camera_storege_per), null, new ChatViewGalleryPermissionHandler(callback));
        } else if (i == 2) {
            Activity activity3 = callback.activity;
            String[] strArr2 = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(activity3, strArr2, activity3.getString(R.string.storege_per), null, new ChatViewFilePermissionHandler(callback));
        } else if (i == 3) {
            Activity activity4 = callback.activity;
            String[] strArr3 = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
            Permissions.check(activity4, strArr3, activity4.getString(R.string.location_per), null, new ChatViewLocationPermissionHandler(callback));
        } else if (i == 4) {
            Activity activity5 = callback.activity;
            String[] strArr4 = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS"};
            Permissions.check(activity5, strArr4, activity5.getString(R.string.contact_per), null, new ChatViewContactPermissionHandler(callback));
        }
    }
}
