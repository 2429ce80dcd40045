/*
 * Bridges the runtime contacts permission check to EmergencyNumberFragment: when granted it opens
 * the system contact picker for that fragment, and when denied it shows a localized error toast
 * after the base handling.
 */
package com.velvotro.fragment;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

/**
 * Opens the contact picker once the contacts permission is granted.
 */
public class ContactPermissionHandler extends PermissionHandler {
    private final EmergencyNumberFragment fragment;

    public ContactPermissionHandler(EmergencyNumberFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        // Request code 1 equals the fragment's PICK_CONTACT, so the picked contact is handled by
        // the fragment's own onActivityResult branch.
        fragment.startActivityForResult(contactPickerIntent, 1);
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        super.onDenied(context, deniedPermissions);
        Tools.toast(fragment.getActivity(), fragment.preferenceManager.getJSONKeyStringObject("we_can_not_display_the_names"), VariableBag.ERROR);
    }

    public void checkPermission(ArrayList<String> permissions) {
        // The permission list is turned into an array and checked against the fragment's activity,
        // with the R.string.contact_per text and this handler receiving the outcome.
        Permissions.check(fragment.getActivity(), permissions.toArray(new String[0]), fragment.getString(R.string.contact_per), null, this);
    }
}
