package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * The delete call's subscriber, under the name its split-out answer handler uses: the answer is
 * shown and the chat reloaded on the UI thread.
 */
public class ChatViewGroupActivity$6 extends Subscriber {
    public final ChatViewGroupActivity activity;

    public ChatViewGroupActivity$6(ChatViewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(() -> {
            activity.tools.hideLoading();
            Tools.log("retrofitCall", "onError: " + e.getMessage());
        });
    }

    @Override
    public void onNext(Object o) {
        activity.runOnUiThread(new _$$Lambda$ChatViewGroupActivity$6$PJDC2Tppnp6iHyOmvbjF6HrZt_E(this, (CommonResponse) o));
    }
}
