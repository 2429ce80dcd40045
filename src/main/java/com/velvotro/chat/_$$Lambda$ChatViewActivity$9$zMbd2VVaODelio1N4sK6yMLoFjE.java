package com.velvotro.chat;

import android.app.Activity;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;

public final class _$$Lambda$ChatViewActivity$9$zMbd2VVaODelio1N4sK6yMLoFjE implements BottomSheetMenuPickFragment.BottomMenuInterface {
    public final ChatViewActivity$9 f$0;

    public _$$Lambda$ChatViewActivity$9$zMbd2VVaODelio1N4sK6yMLoFjE(ChatViewActivity$9 callback) {
        this.f$0 = callback;
    }

    @Override // com.velvotro.chat.BottomSheetMenuPickFragment.BottomMenuInterface
    public final void click(int i) {
        ChatViewActivity$9 callback = this.f$0;
        // dismissAllowingStateLoss still closes the sheet if the activity state has already been
        // saved.
        callback.this$0.bottomSheetDialog.dismissAllowingStateLoss();
        if (i == 0) {
            Activity activity = callback.this$0;
            // Option 0 needs only the camera, so the single-permission check is used.
            Permissions.check(activity, "android.permission.CAMERA", activity.getString(R.string.camera_per), new ChatViewActivity$9$1(callback));
        } else if (i == 1) {
            Activity activity2 = callback.this$0;
            String[] strArr = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(activity2, strArr, activity2.getString(R.string.camera_storege_per), null, new ChatViewActivity$9$2(callback));
        } else if (i == 2) {
            Activity activity3 = callback.this$0;
            String[] strArr2 = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            Permissions.check(activity3, strArr2, activity3.getString(R.string.storege_per), null, new ChatViewActivity$9$3(callback));
        } else if (i == 3) {
            Activity activity4 = callback.this$0;
            String[] strArr3 = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
            Permissions.check(activity4, strArr3, activity4.getString(R.string.location_per), null, new ChatViewActivity$9$4(callback));
        } else if (i == 4) {
            Activity activity5 = callback.this$0;
            String[] strArr4 = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS"};
            Permissions.check(activity5, strArr4, activity5.getString(R.string.contact_per), null, new ChatViewActivity$9$5(callback));
        }
    }
}
