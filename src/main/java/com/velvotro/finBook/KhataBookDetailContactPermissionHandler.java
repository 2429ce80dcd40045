/*
 * Reacts to the result of a contacts permission request for KhataBookDetailActivity. On grant it
 * launches the system contact picker through the activity's waitResultForContact launcher. On
 * denial it runs the base handler's denial step, then shows an error toast with a localized
 * message.
 */
package com.velvotro.finBook;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

/**
 * The contacts permission of the customer screen (KhataBookDetailContactPermissionListener): a grant opens the
 * contact picker, and a denial shows a toast.
 */
public class KhataBookDetailContactPermissionHandler extends PermissionHandler {
    private final KhataBookDetailActivity activity;

    public KhataBookDetailContactPermissionHandler(KhataBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // The base class denial handling runs first, and the toast is added after it.
        super.onDenied(context, deniedPermissions);
        Tools.toast(activity, activity.preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);
    }

    @Override
    public void onGranted() {
        // ACTION_PICK on the contacts URI asks the system for a single contact; the chosen contact
        // comes back through the activity's launcher callback.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        activity.waitResultForContact.launch(intent, null);
    }
}
