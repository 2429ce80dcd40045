package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;

/**
 * The block call's subscriber, moved out of ChatViewActivity under the name its split-out
 * ChatViewBlockResponseTask uses; its own code runs (a refusal is shown as a toast).
 */
public class ChatViewBlockSubscriber extends Subscriber {
    public final ChatViewActivity activity;

    public ChatViewBlockSubscriber(ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        GeneratedOutlineSupport.appendLocalizedMessageAndLogNetwork(e, new StringBuilder("onError: "), "retrofitCall");
                // On success the loader is closed when getChats answers. On error it is
                // closed here.
        activity.tools.stopLoading();
    }

    @Override
    public void onNext(Object commentResponce) {
        final CommonResponse response = (CommonResponse) commentResponce;
        String responseCode = GeneratedOutlineSupport.stopLoadingAndGetStatus(activity.tools, response);
        if (responseCode.equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            activity.getChats("0");
        } else {
            Tools.toast(activity, response.getMessage(), 1);
        }
    }
}
