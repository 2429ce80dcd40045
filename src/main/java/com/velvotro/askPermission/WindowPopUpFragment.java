/*
 * Shows a dialog with the pop-up-window message and OK and cancel buttons. OK calls the
 * PopUpInterface given through setUpInterface, and cancel only closes. All texts come from
 * PreferenceManager's string table by key.
 */
package com.velvotro.askPermission;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvotro.utils.PreferenceManager;

/**
 * Asks the member to allow the app's pop-up windows (alerts over other apps); OK hands over to the caller, which
 * opens the phone maker's permission screen.
 */
public class WindowPopUpFragment extends DialogFragment {
    /**
     * This is a plain field that is not saved with the fragment. When the framework recreates the
     * dialog, for example on rotation, it is null until set again.
     */
    private PopUpInterface popUpInterface;

    public interface PopUpInterface {
        void onAllow();
    }

    public void setUpInterface(PopUpInterface popUpInterface) {
        this.popUpInterface = popUpInterface;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setMessage(preferenceManager.getJSONKeyStringObject("allow_pop_up_window"))
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("ok"), (dialog, which) -> {
                    // With no interface set, OK only closes the dialog.
                    if (popUpInterface != null) {
                        popUpInterface.onAllow();
                    }
                })
                .setNegativeButton(preferenceManager.getJSONKeyStringObject("cancel"), null)
                .create();
    }
}
