/*
 * Handles the two actions of each row in the emergency number list. A tap dials that row's number.
 * A delete first opens a dialog that cannot be cancelled and whose confirm button is an
 * EmergencyNumberDeleteDialogListener holding this listener and the chosen entry.
 */
package com.velvotro.fragment;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.adapter.EmergencyNumberAdapter;
import com.velvotro.networkResponce.EmergencyNumber;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;

/**
 * The list rows' callbacks (call, delete), under the name the split-out delete confirmation uses.
 */
public class EmergencyNumberRowClickListener implements EmergencyNumberAdapter.RecyclerOnclickInterFace {
    public final EmergencyNumberFragment fragment;

    public EmergencyNumberRowClickListener(EmergencyNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void ClickNext(String phone) {
        Tools.callDialer(fragment.getActivity(), phone);
    }

    @Override
    public void onDelete(int pos, EmergencyNumber emergencyNumber) {
        // All three dialog texts are looked up by key in the fragment's PreferenceManager.
        FincasysDialog dialog = new FincasysDialog(fragment.requireContext(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        dialog.setTitleText(fragment.preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        dialog.setCancelText(fragment.preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(fragment.preferenceManager.getJSONKeyStringObject("delete"));
        // Back press and taps outside cannot close the dialog; only its two buttons can.
        dialog.setCancelable(false);
        // Cancel only dismisses the dialog, and nothing is deleted.
        dialog.setCancelClickListener(AppCompatDialog::dismiss);
        dialog.setConfirmClickListener(new EmergencyNumberDeleteDialogListener(this, emergencyNumber));
        dialog.show();
    }
}
