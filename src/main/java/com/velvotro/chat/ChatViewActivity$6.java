package com.velvotro.chat;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

import rx.Subscriber;

/**
 * The text message call's subscriber, under the name its split-out answer handler uses: on the UI
 * thread the reply target is cleared and, on "200", the chat reloads.
 */
public class ChatViewActivity$6 extends Subscriber {
    public final ChatViewActivity this$0;

    public ChatViewActivity$6(ChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        this$0.runOnUiThread(() -> Tools.log("retrofitCall", "onError: " + e.getMessage()));
    }

    @Override
    public void onNext(final Object commonResponce) {
        this$0.runOnUiThread(new _$$Lambda$ChatViewActivity$6$Ti_aTgot3O0V2cTTKtF8u6An9Jw(this, (CommonResponse) commonResponce));
    }
}
