/*
 * Click listener that opens the emergency-number fragment's permission dialog, through
 * permissionDialog, each time its view is tapped.
 */
package com.velvotro.fragment;

import android.view.View;

public final class EmergencyNumberPermissionClickListener implements View.OnClickListener {
    public final EmergencyNumberFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.permissionDialog();
    }

    public EmergencyNumberPermissionClickListener(EmergencyNumberFragment fragment) {
        this.fragment = fragment;
    }
}
