/*
 * Answers the READ_CONTACTS request started from KhataBookFragment. On grant it opens the system
 * contact picker from that fragment, and on denial it runs the parent handling and then shows a
 * localized error toast.
 */
package com.velvotro.finBook;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

public class ContactPermissionHandler extends PermissionHandler {
    /**
     * The fragment that opens the picker and supplies the preference strings for the toast.
     */
    private final KhataBookFragment fragment;

    public ContactPermissionHandler(KhataBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 equals the fragment's PICK_CONTACT, so the pick is handled by
        // KhataBookFragment.onActivityResult.
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);

        Tools.toast(fragment.getActivity(),fragment.preferenceManager.getJSONKeyStringObject("until_you_grant_the_permission"), VariableBag.ERROR);

    }
}
