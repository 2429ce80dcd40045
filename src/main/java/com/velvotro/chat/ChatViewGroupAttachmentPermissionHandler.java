/*
 * Opens the attachment bottom sheet and stores it on the activity, where
 * ChatViewGroupAttachmentMenuListener later dismisses it.
 */
package com.velvotro.chat;

import com.velvotro.askPermission.PermissionHandler;

public class ChatViewGroupAttachmentPermissionHandler extends PermissionHandler {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupAttachmentPermissionHandler(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    /**
     * The setup actions call each handler's onGranted directly, which skips that handler's own
     * request. The camera entry still passes through the storage check in
     * ChatViewGroupCameraPermissionHandler.
     */
    public void onGranted() {
        // Each call replaces any earlier sheet held in bottomSheetDialog.
        this.activity.bottomSheetDialog = BottomSheetMenuPickFragment.newInstance(false);
        this.activity.bottomSheetDialog.show(this.activity.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        this.activity.bottomSheetDialog.setCancelable(true);
        // Camera, gallery, file, location and contact picks
        this.activity.bottomSheetDialog.setup(
                () -> new ChatViewGroupCameraPermissionHandler(this).onGranted(),
                () -> new ChatViewGroupGalleryPermissionHandler(this).onGranted(),
                () -> new ChatViewGroupFilePermissionHandler(this).onGranted(),
                () -> new ChatViewGroupLocationPermissionHandler(this).onGranted(),
                () -> new ChatViewGroupContactPermissionHandler(this).onGranted());
    }
}
