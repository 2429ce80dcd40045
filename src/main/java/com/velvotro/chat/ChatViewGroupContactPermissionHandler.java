/*
 * Once contacts permission is granted, clears the pending attachment paths and opens the system
 * contact picker with request code 555, so the chosen contact comes back through the activity's
 * onActivityResult.
 */
package com.velvotro.chat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.velvotro.askPermission.PermissionHandler;

public class ChatViewGroupContactPermissionHandler extends PermissionHandler {
    public final ChatViewGroupAttachmentPermissionHandler callback;

    public ChatViewGroupContactPermissionHandler(ChatViewGroupAttachmentPermissionHandler callback) {
        this.callback = callback;
    }

    public void onGranted() {
        this.callback.activity.filePathstemp.clear();
        this.callback.activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 555);
    }
}
