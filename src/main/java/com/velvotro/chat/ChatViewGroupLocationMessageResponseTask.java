/*
 * Handles the response to a location message. On status "200", it increments unread_Count, sets
 * flag_read, hides the reply bar and reloads the chat through getChats; any other status changes
 * nothing. It takes the same steps as ChatViewGroupTextMessageResponseTask.
 */
package com.velvotro.chat;

import android.view.View;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

public final class ChatViewGroupLocationMessageResponseTask implements Runnable {
    public final ChatViewGroupLocationMessageSubscriber subscriber;
    public final CommonResponse commonResponse;

    @Override
    public final void run() {
        new Gson().toJson(commonResponse);
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.activity.unread_Count++;
            subscriber.activity.flag_read = "1 ";
            subscriber.activity.rlReplyLayout.setVisibility(View.GONE);
            subscriber.activity.getChats();
        }
    }

    public ChatViewGroupLocationMessageResponseTask(ChatViewGroupLocationMessageSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }
}
