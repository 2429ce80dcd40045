package com.velvotro.chat;

import com.velvotro.askPermission.PermissionHandler;

/**
 * Shown after storage permission is granted: a cancelable bottom sheet whose five actions, in the
 * order below, call the matching handler's onGranted directly.
 */
public class ChatViewGroupActivity$7 extends PermissionHandler {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivity$7(ChatViewGroupActivity ChatViewGroupActivity) {
        this.activity = ChatViewGroupActivity;
    }

    public void onGranted() {
        this.activity.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(false);
        this.activity.bottomSheetDialog.show(this.activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.activity.bottomSheetDialog.setCancelable(true);
        // Camera, gallery, file, location and contact picks
        this.activity.bottomSheetDialog.setup(
                () -> new ChatViewGroupActivity$7$1(this).onGranted(),
                () -> new ChatViewGroupActivity$7$2(this).onGranted(),
                () -> new ChatViewGroupActivity$7$3(this).onGranted(),
                () -> new ChatViewGroupActivity$7$4(this).onGranted(),
                () -> new ChatViewGroupActivity$7$5(this).onGranted());
    }
}
