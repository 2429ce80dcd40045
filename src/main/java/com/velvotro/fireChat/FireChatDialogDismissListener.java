/*
 * Shared, stateless dialog listener whose only action is to dismiss the dialog that reported the
 * click.
 */
package com.velvotro.fireChat;

import com.velvotro.utils.FincasysDialog;

public final class FireChatDialogDismissListener implements FincasysDialog.FincasysDialogListener {
    public static final FireChatDialogDismissListener INSTANCE = new FireChatDialogDismissListener();

    @Override
    public void onClick(FincasysDialog popupDialog) {
        popupDialog.dismiss();
    }
}
