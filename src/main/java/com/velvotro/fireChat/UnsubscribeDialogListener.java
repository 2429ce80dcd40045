/*
 * Confirm action of the unsubscribe dialog, reaching the activity through the menu listener's
 * parent. It dismisses the dialog, unsubscribes from the topic named by the chat's recentId, and
 * adds the current user's chat id to the silent FCM list. This mirrors SubscribeDialogListener.
 */
package com.velvotro.fireChat;

import com.velvotro.fireChat.FireChatGroupViewActivity.OptionsMenuListener;
import com.velvotro.utils.FincasysDialog;

public final class UnsubscribeDialogListener implements FincasysDialog.FincasysDialogListener {
    public final OptionsMenuListener.UnsubscribeMenuItemListener menuItemListener;

    public UnsubscribeDialogListener(OptionsMenuListener.UnsubscribeMenuItemListener unsubscribeMenuItemListener) {
        this.menuItemListener = unsubscribeMenuItemListener;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        OptionsMenuListener.UnsubscribeMenuItemListener unsubscribeMenuItemListener = this.menuItemListener;
        fincasysDialog.dismiss();
        unsubscribeMenuItemListener.parent.activity.unSubscribeToTopic(unsubscribeMenuItemListener.parent.activity.recentId);
        unsubscribeMenuItemListener.parent.activity.addIdToSilentArrayFCM(unsubscribeMenuItemListener.parent.activity.userMyData.getUserChatId());
    }
}
