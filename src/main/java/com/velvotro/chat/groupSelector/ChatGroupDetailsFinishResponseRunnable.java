/*
 * Applies the delete-group response. On status "200" it shows the server message, returns an OK
 * result with isFinish true and closes the screen; on any other status it only shows the message
 * and the screen stays open.
 */
package com.velvotro.chat.groupSelector;

import android.app.Activity;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

public final class ChatGroupDetailsFinishResponseRunnable implements Runnable {
    public final ChatGroupDetailsDeleteGroupSubscriber subscriber;
    public final CommonResponse response;

    public ChatGroupDetailsFinishResponseRunnable(ChatGroupDetailsDeleteGroupSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.response = commonResponse;
    }

    @Override
    public final void run() {
        CommonResponse commonResponse = this.response;
        new Gson().toJson(commonResponse);
        // The status is compared as text, ignoring case, so only the string 200 counts as success.
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 2);
            // putExtra comes before setResult so the returned intent carries isFinish true.
            subscriber.activity.returnIntent.putExtra("isFinish", true);
            ChatGroupDetailsActivity chatGroupDetailsActivity = subscriber.activity;
            chatGroupDetailsActivity.setResult(Activity.RESULT_OK, chatGroupDetailsActivity.returnIntent);
            subscriber.activity.finish();
        } else {
            Tools.toast(subscriber.activity, commonResponse.getMessage(), 1);
        }
    }
}
