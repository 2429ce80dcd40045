/*
 * Stateless dialog listener that only dismisses the dialog it is given, so the single INSTANCE can
 * serve every caller.
 */
package com.velvotro.compaint;

import com.velvotro.utils.FincasysDialog;

public final class ComplainDetailsDismissListener implements FincasysDialog.FincasysDialogListener {
    public static final ComplainDetailsDismissListener INSTANCE = new ComplainDetailsDismissListener();

    @Override
    public final void onClick(FincasysDialog d) {
        d.dismiss();
    }
}
