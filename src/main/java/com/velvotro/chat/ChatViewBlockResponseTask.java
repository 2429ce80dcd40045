/*
 * Handles a block request's response. Only a status equal to "200", ignoring case, makes the chat
 * activity reload its chats with argument "0". Any other status leaves the screen as it is.
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

public final class ChatViewBlockResponseTask implements Runnable {
	public final ChatViewBlockSubscriber subscriber;
	public final CommonResponse commonResponse;

	@Override
	public final void run() {
		String responseData = (new Gson()).toJson(commonResponse);

		if (commonResponse.getStatus().equalsIgnoreCase("200")) {
			subscriber.activity.getChats("0");
		}

	}

	public ChatViewBlockResponseTask(ChatViewBlockSubscriber subscriber, CommonResponse commonResponse) {
		this.subscriber = subscriber;
		this.commonResponse = commonResponse;
	}
}
