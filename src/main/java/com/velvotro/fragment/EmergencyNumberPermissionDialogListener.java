/*
 * Confirm action of the explanation dialog shown before asking for contact access. It closes that
 * dialog and starts a READ_CONTACTS permission check for the fragment's activity.
 */
package com.velvotro.fragment;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

public final class EmergencyNumberPermissionDialogListener implements FincasysDialog.FincasysDialogListener {
    public final EmergencyNumberFragment fragment;
    public final FincasysDialog confirmDialog;

    @Override
    public final void onClick(FincasysDialog dialog) {
        Objects.requireNonNull(fragment);
        // This dismisses confirmDialog, the dialog given at construction, rather than the one
        // passed to onClick.
        confirmDialog.dismiss();
        // The rationale text is R.string.contact_per; EmergencyNumberContactPermissionHandler
        // receives the outcome.
        Permissions.check(fragment.getActivity(), new String[]{"android.permission.READ_CONTACTS"}, fragment.getString(R.string.contact_per),
                null, new EmergencyNumberContactPermissionHandler(fragment));
    }

    public EmergencyNumberPermissionDialogListener(EmergencyNumberFragment fragment, FincasysDialog confirmDialog) {
        this.fragment = fragment;
        this.confirmDialog = confirmDialog;
    }
}
