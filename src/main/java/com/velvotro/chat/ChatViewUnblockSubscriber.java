package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The unblock call's subscriber, moved out of ChatViewActivity under the name its split-out
 * ChatViewUnblockResponseTask uses; its own code runs (a refusal is shown as a toast).
 */
public class ChatViewUnblockSubscriber extends Subscriber {
    public final ChatViewActivity activity;

    public ChatViewUnblockSubscriber(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(e, new StringBuilder("onError: "), "retrofitCall");
        activity.tools.stopLoading();
    }

    @Override
    public void onNext(Object commentResponce) {
        final CommonResponse response = (CommonResponse) commentResponce;
        String responseCode = GeneratedOutlineSupport.stopLoadingAndGetStatus(activity.tools, response);
        if (responseCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            // selfBlock is cleared at once so sending works before the reload.
            // getChats then sets it again from the server.
            activity.selfBlock = false;
            activity.getChats("0");
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
