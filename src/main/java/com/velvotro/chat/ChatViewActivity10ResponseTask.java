package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

public final class ChatViewActivity10ResponseTask implements Runnable {
	public final ChatViewActivity$10 host;
	public final CommonResponse commonResponse;

	@Override
	public final void run() {
		ChatViewActivity$10 subscriber = host;
		CommonResponse commonResponse = this.commonResponse;
		String responseData = (new Gson()).toJson(commonResponse);

		// Status is compared as text, ignoring case; any other status leaves the chat list as it
		// is, and a null status throws.
		if (commonResponse.getStatus().equalsIgnoreCase("200")) {
			subscriber.activity.getChats("0");
		}

	}

	public ChatViewActivity10ResponseTask(ChatViewActivity$10 host, CommonResponse commonResponse) {
		this.host = host;
		this.commonResponse = commonResponse;
	}
}
