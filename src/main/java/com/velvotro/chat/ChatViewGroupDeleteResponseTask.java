/*
 * Handles the delete call's response on the UI thread. It stops the loading indicator, shows the
 * server message in a toast, turns on the refresh spinner, calls refreshFcm and clears the message
 * selection. A ChatViewGroupDeleteRefreshStopTask posted 2500 ms later hides the spinner, so the
 * spinner stays for a fixed time.
 */
package com.velvotro.chat;

import android.os.Handler;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

public final class ChatViewGroupDeleteResponseTask implements Runnable {
    public final ChatViewGroupDeleteSubscriber subscriber;
    public final CommonResponse commonResponse;

    @Override
    public final void run() {
        subscriber.activity.tools.stopLoading();
        new Gson().toJson(commonResponse);
        Tools.toast(subscriber.activity, commonResponse.getMessage(), VariableBag.INFO);
        subscriber.activity.swipeRefreshChat.setRefreshing(true);
        subscriber.activity.refreshFcm();
        // A new empty list replaces the selection, so no message remains chosen after the delete.
        subscriber.activity.selectedMessage = new ArrayList();
        new Handler().postDelayed(new ChatViewGroupDeleteRefreshStopTask(subscriber), 2500);
    }

    public ChatViewGroupDeleteResponseTask(ChatViewGroupDeleteSubscriber subscriber, CommonResponse commonResponse) {
        this.subscriber = subscriber;
        this.commonResponse = commonResponse;
    }
}
