/*
 * Stateless dialog-button listener that dismisses whichever dialog was clicked and ignores the
 * button index; the single INSTANCE can be shared by any number of dialogs.
 */
package com.velvotro.activity;

import android.content.DialogInterface;

public final class RedBookPresenterDismissClickListener implements DialogInterface.OnClickListener {
    public static final RedBookPresenterDismissClickListener INSTANCE = new RedBookPresenterDismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
