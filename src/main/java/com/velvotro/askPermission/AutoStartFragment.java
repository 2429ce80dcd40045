package com.velvotro.askPermission;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.velvotro.utils.PreferenceManager;

/**
 * Asks the member to let the app start by itself (so alerts arrive while it is closed) and opens the app's system
 * settings page for it.
 */
public class AutoStartFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setMessage(preferenceManager.getJSONKeyStringObject("allow_auto_start"))
                .setPositiveButton(preferenceManager.getJSONKeyStringObject("ok"), (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().getPackageName()))))
                .setNegativeButton(preferenceManager.getJSONKeyStringObject("cancel"), null)
                .create();
    }
}
