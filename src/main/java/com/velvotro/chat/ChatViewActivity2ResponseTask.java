package com.velvotro.chat;

import android.os.Handler;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

public final class ChatViewActivity2ResponseTask implements Runnable {
	public final ChatViewActivity$2 host;
	public final CommonResponse commonResponse;

	@Override
	public final void run() {
		ChatViewActivity$2 subscriber = host;
		CommonResponse response = commonResponse;
		subscriber.activity.tools.stopLoading();
		String responseData = (new Gson()).toJson(response);

		// Toasted whatever the status; the "" + prefix turns a null message into the text "null".
		Tools.toast(subscriber.activity, "" + response.getMessage(), VariableBag.INFO);
		// ChatViewActivity2RefreshStopTask stops this spinner after 2.5 s.
		subscriber.activity.swipeRefreshChat.setRefreshing(true);
		subscriber.activity.refreshFcm();
		// Selection is replaced with a new empty list once the action completes.
		subscriber.activity.selectedMessage = new ArrayList<>();
		(new Handler()).postDelayed((Runnable)(new ChatViewActivity2RefreshStopTask(subscriber)), 2500L);
	}

	public ChatViewActivity2ResponseTask(ChatViewActivity$2 host, CommonResponse commonResponse) {
		this.host = host;
		this.commonResponse = commonResponse;
	}
}
