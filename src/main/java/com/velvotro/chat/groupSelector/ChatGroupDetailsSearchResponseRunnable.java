/*
 * Handles a leave-group response in one of two modes chosen by finishOnSuccess. After the loading
 * indicator stops, a "200" status either closes the screen with isFinish true or clears the search
 * box, hides the keyboard and reloads through initCode; any other status only shows the message.
 */
package com.velvotro.chat.groupSelector;

import android.app.Activity;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class ChatGroupDetailsSearchResponseRunnable implements Runnable {
    public final ChatGroupDetailsLeaveGroupSubscriber subscriber;
    public final CommonResponse response;
    /**
     * True ends the screen on success; false keeps it open and refreshes it.
     */
    public final boolean finishOnSuccess;

    public ChatGroupDetailsSearchResponseRunnable(ChatGroupDetailsLeaveGroupSubscriber subscriber, CommonResponse commonResponse, boolean z) {
        this.subscriber = subscriber;
        this.response = commonResponse;
        this.finishOnSuccess = z;
    }

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        boolean z = this.finishOnSuccess;
        subscriber.activity.tools.stopLoading();
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            if (z) {
                subscriber.activity.returnIntent.putExtra("isFinish", true);
                ChatGroupDetailsActivity chatGroupDetailsActivity = subscriber.activity;
                chatGroupDetailsActivity.setResult(Activity.RESULT_OK, chatGroupDetailsActivity.returnIntent);
                subscriber.activity.finish();
            } else {
                // The search field is emptied and the keyboard hidden before initCode reloads the
                // screen.
                subscriber.activity.et_search.setText("");
                subscriber.activity.hideKeyboard();
                subscriber.activity.initCode();
            }
        } else {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 1);
        }
    }
}
