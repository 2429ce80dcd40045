package com.velvotro.fragment;

/**
 * The contacts permission's handler (ContactPermissionHandler: the picker once granted), under the name
 * EmergencyNumberPermissionDialogListener uses.
 */
public class EmergencyNumberContactPermissionHandler extends ContactPermissionHandler {
    public EmergencyNumberContactPermissionHandler(EmergencyNumberFragment fragment) {
        super(fragment);
    }
}
