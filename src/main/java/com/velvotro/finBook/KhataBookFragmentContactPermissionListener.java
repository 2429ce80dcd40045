/*
 * Closes the stored FincasysDialog when it is confirmed on the customer list fragment, then asks
 * for permission to read contacts. The outcome goes to a ContactPermissionHandler bound to the
 * same fragment.
 */
package com.velvotro.finBook;

import com.velvotro.R;
import com.velvotro.askPermission.Permissions;
import com.velvotro.utils.FincasysDialog;

public final class KhataBookFragmentContactPermissionListener implements FincasysDialog.FincasysDialogListener {
    public final KhataBookFragment fragment;
    public final FincasysDialog dialog;

    public KhataBookFragmentContactPermissionListener(KhataBookFragment khataBookFragment, FincasysDialog fincasysDialog) {
        this.fragment = khataBookFragment;
        this.dialog = fincasysDialog;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        this.dialog.dismiss();
        // The request uses the fragment's host activity, which getActivity returns as null when
        // the fragment is detached, so this must run while it is attached.
        Permissions.check(this.fragment.getActivity(), new String[]{"android.permission.READ_CONTACTS"},
                this.fragment.getString(R.string.contact_per), null, new ContactPermissionHandler(this.fragment));
    }
}
