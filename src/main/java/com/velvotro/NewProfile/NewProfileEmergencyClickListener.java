/*
 * Reacts to taps in the emergency number list. A call tap opens the dialer with the row's number.
 * A delete tap shows a confirmation dialog whose confirm button is handled by
 * NewProfileEmergencyDeleteListener with the contact's id. The dialog is stored in the fragment's
 * fincasysDialog field, which replaces any dialog stored there before.
 */
package com.velvotro.NewProfile;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;

/**
 * The emergency numbers' taps, under the name the split-out delete confirmation uses
 * (NewProfileEmergencyDeleteListener).
 */
public class NewProfileEmergencyClickListener implements EmergencyNumberAdapter.EmergencyClick {
    public final NewProfileFragment fragment;

    public NewProfileEmergencyClickListener(NewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCall(String str, int i) {
        Tools.callDialer(fragment.requireActivity(), str);
    }

    @Override
    public void onDelete(String id, int pos) {
        fragment.fincasysDialog = new FincasysDialog(fragment.requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        fragment.fincasysDialog.setTitleText(fragment.preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        fragment.fincasysDialog.setCancelText(fragment.preferenceManager.getJSONKeyStringObject("cancel"));
        fragment.fincasysDialog.setConfirmText(fragment.preferenceManager.getJSONKeyStringObject("delete"));
        // With cancelable off, back presses and outside taps do not close the dialog; only its two
        // buttons do.
        fragment.fincasysDialog.setCancelable(false);
        fragment.fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // The contact id, not the list position, is passed to the confirm step, so a list change
        // while the dialog is open does not change which contact is targeted.
        fragment.fincasysDialog.setConfirmClickListener(new NewProfileEmergencyDeleteListener(this, id));
        fragment.fincasysDialog.show();
    }
}
