package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

public final class ChatViewActivity11ResponseTask implements Runnable {
	public final ChatViewActivity$11 host;
	public final CommonResponse commonResponse;

	@Override
	public final void run() {
		ChatViewActivity$11 subscriber = host;
		CommonResponse commonResponse = this.commonResponse;
		String responseData = (new Gson()).toJson(commonResponse);

		// Only a "200" status, in any case, reloads the chats; a null status throws.
		if (commonResponse.getStatus().equalsIgnoreCase("200")) {
			subscriber.activity.getChats("0");
		}

	}

	public ChatViewActivity11ResponseTask(ChatViewActivity$11 host, CommonResponse commonResponse) {
		this.host = host;
		this.commonResponse = commonResponse;
	}
}
