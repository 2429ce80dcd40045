/*
 * Confirm action of the subscribe dialog, reaching the activity through the menu listener's
 * parent. It dismisses the dialog, subscribes to the topic named by the chat's recentId, and
 * removes the current user's chat id from the silent FCM list. UnsubscribeDialogListener performs
 * the reverse pair of calls.
 */
package com.velvotro.fireChat;

import com.velvotro.fireChat.FireChatGroupViewActivity.OptionsMenuListener;
import com.velvotro.utils.FincasysDialog;

public final class SubscribeDialogListener implements FincasysDialog.FincasysDialogListener {
    public final OptionsMenuListener.SubscribeMenuItemListener menuItemListener;

    public SubscribeDialogListener(OptionsMenuListener.SubscribeMenuItemListener subscribeMenuItemListener) {
        this.menuItemListener = subscribeMenuItemListener;
    }

    @Override
    public final void onClick(FincasysDialog fincasysDialog) {
        OptionsMenuListener.SubscribeMenuItemListener subscribeMenuItemListener = this.menuItemListener;
        fincasysDialog.dismiss();
        subscribeMenuItemListener.parent.activity.subscribeToTopic(subscribeMenuItemListener.parent.activity.recentId);
        subscribeMenuItemListener.parent.activity.removeIdToSilentArrayFCM(subscribeMenuItemListener.parent.activity.userMyData.getUserChatId());
    }
}
