package com.velvotro.fragment;

/**
 * The contacts permission's handler (ContactPermissionHandler: the picker once granted), under the name
 * EmergencyNumberPermissionDialogListener uses.
 */
public class EmergencyNumberFragment$7 extends ContactPermissionHandler {
    public EmergencyNumberFragment$7(EmergencyNumberFragment fragment) {
        super(fragment);
    }
}
