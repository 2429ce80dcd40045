/*
 * Shows a toast on the subscriber's CreateGroupSelectMemberActivity with the throwable's localized
 * message; a null message is passed to Tools.toast unchanged.
 */
package com.velvotro.fireChat.createGroup;

import com.velvotro.utils.Tools;

public final class CreateGroupToastErrorRunnable implements Runnable {
    public final CreateGroupSelectMemberActivityCreateGroupSubscriber subscriber;
    public final Throwable throwable;

    public CreateGroupToastErrorRunnable(CreateGroupSelectMemberActivityCreateGroupSubscriber createGroupSubscriber, Throwable th) {
        this.subscriber = createGroupSubscriber;
        this.throwable = th;
    }

    @Override
    public final void run() {
        Tools.toast(this.subscriber.activity, this.throwable.getLocalizedMessage(), 1);
    }
}
