/*
 * Applies the server's reply to a note save made through AddNoteRetrySubscriber on the activity.
 * It first stops the loading indicator, then decides from the reply status whether to close the
 * screen.
 */
package com.velvotro.mynote;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class AddNoteResponseRunnable implements Runnable {
    public final AddNoteRetrySubscriber owner;
    public final CommonResponse response;

    @Override
    public final void run() {
        AddNoteRetrySubscriber addNoteRetrySubscriber = this.owner;
        CommonResponse commonResponse = this.response;
        addNoteRetrySubscriber.activity.tools.stopLoading();
        // Status is compared as text, ignoring case. "200" finishes the activity and toasts the
        // server message with 2. Any other status keeps the screen open and toasts the same
        // message with 1.
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            addNoteRetrySubscriber.activity.finish();
            Tools.toast(addNoteRetrySubscriber.activity, commonResponse.getMessage(), 2);
            return;
        }
        Tools.toast(addNoteRetrySubscriber.activity, commonResponse.getMessage(), 1);
    }

    public AddNoteResponseRunnable(AddNoteRetrySubscriber addNoteRetrySubscriber, CommonResponse commonResponse) {
        this.owner = addNoteRetrySubscriber;
        this.response = commonResponse;
    }
}
