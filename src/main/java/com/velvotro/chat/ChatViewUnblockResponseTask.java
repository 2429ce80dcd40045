/*
 * Handles an unblock request's response. Only a status equal to "200", ignoring case, reloads the
 * chat activity's chats with argument "0". Any other status changes nothing.
 */
package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

public final class ChatViewUnblockResponseTask implements Runnable {
	public final ChatViewUnblockSubscriber subscriber;
	public final CommonResponse commonResponse;

	@Override
	public final void run() {
		String responseData = (new Gson()).toJson(commonResponse);

		if (commonResponse.getStatus().equalsIgnoreCase("200")) {
			subscriber.activity.getChats("0");
		}

	}

	public ChatViewUnblockResponseTask(ChatViewUnblockSubscriber subscriber, CommonResponse commonResponse) {
		this.subscriber = subscriber;
		this.commonResponse = commonResponse;
	}
}
