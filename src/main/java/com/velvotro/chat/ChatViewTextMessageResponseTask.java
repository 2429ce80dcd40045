/*
 * Handles a text message call's answer on the UI thread: it clears the reply target and reloads
 * the chat when the status is "200".
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

import java.util.Objects;

public final class ChatViewTextMessageResponseTask implements Runnable {
    public final ChatViewTextMessageSubscriber subscriber;
    public final CommonResponse commonResponse;

    public ChatViewTextMessageResponseTask(ChatViewTextMessageSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(subscriber);
        new Gson().toJson(commonResponse);
        // The reply id and text are reset whatever the status, so the next message is never sent
        // as a reply to this one.
        subscriber.activity.chatReplyId = "0";
        subscriber.activity.chatReplyMessage = "";
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.activity.getChats("0");
        }
    }
}
