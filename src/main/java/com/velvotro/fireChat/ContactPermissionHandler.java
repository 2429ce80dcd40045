/*
 * On contact-permission grant, clears the chat activity's pending file list and opens the system
 * contact picker, whose result returns to that activity's onActivityResult under request code 555.
 */
package com.velvotro.fireChat;

import android.content.Intent;
import android.provider.ContactsContract;

import com.velvotro.askPermission.PermissionHandler;

public class ContactPermissionHandler extends PermissionHandler {
    public final AttachmentOptionListener callback;

    public ContactPermissionHandler(AttachmentOptionListener attachmentOptionListener) {
        this.callback = attachmentOptionListener;
    }

    @Override
    public void onGranted() {
        // No null check here, so filePathstemp must already be non-null or this throws
        // NullPointerException.
        this.callback.activity.filePathstemp.clear();
        Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
        this.callback.activity.startActivityForResult(intent, 555);
    }
}
