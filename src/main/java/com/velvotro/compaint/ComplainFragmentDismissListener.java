/*
 * Stateless dialog listener that only dismisses the dialog it is given, so the single INSTANCE can
 * serve every caller on the complaint list.
 */
package com.velvotro.compaint;

import com.velvotro.utils.FincasysDialog;

public final class ComplainFragmentDismissListener implements FincasysDialog.FincasysDialogListener {
    public static final ComplainFragmentDismissListener INSTANCE = new ComplainFragmentDismissListener();

    @Override
    public final void onClick(FincasysDialog d) {
        d.dismiss();
    }
}
