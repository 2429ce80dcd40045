/*
 * Success path for a delete request. It stops loading, shows the server's message as an info
 * toast, shows the pull-refresh spinner, calls refreshFcm and then clears the message selection.
 */
package com.velvotro.chat;

import android.os.Handler;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

public final class ChatViewDeleteResponseTask implements Runnable {
	public final ChatViewDeleteSubscriber subscriber;
	public final CommonResponse response;

	@Override
	public final void run() {
		subscriber.activity.tools.stopLoading();
		String responseData = (new Gson()).toJson(response);

		// Adding the message to an empty string shows a null message as the text "null" instead of
		// failing.
		Tools.toast(subscriber.activity, "" + response.getMessage(), VariableBag.INFO);
		// ChatViewDeleteRefreshStopTask stops this spinner after 2.5 s.
		subscriber.activity.swipeRefreshChat.setRefreshing(true);
		subscriber.activity.refreshFcm();
		// Replacing the list drops every selected message, so the next selection starts empty.
		subscriber.activity.selectedMessage = new ArrayList<>();
		(new Handler()).postDelayed(new ChatViewDeleteRefreshStopTask(subscriber), 2500L);
	}

	public ChatViewDeleteResponseTask(ChatViewDeleteSubscriber subscriber, CommonResponse response) {
		this.subscriber = subscriber;
		this.response = response;
	}
}
