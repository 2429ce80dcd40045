package com.velvotro.chat;

import com.google.gson.Gson;
import com.velvotro.networkResponce.CommonResponse;

import java.util.Objects;

public final class _$$Lambda$ChatViewActivity$6$Ti_aTgot3O0V2cTTKtF8u6An9Jw implements Runnable {
    public final ChatViewActivity$6 f$0;
    public final CommonResponse f$1;

    public _$$Lambda$ChatViewActivity$6$Ti_aTgot3O0V2cTTKtF8u6An9Jw(ChatViewActivity$6 subscriber, CommonResponse commonResponse) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ChatViewActivity$6 subscriber = this.f$0;
        CommonResponse commonResponse = this.f$1;
        Objects.requireNonNull(subscriber);
        new Gson().toJson(commonResponse);
        subscriber.this$0.chatReplyId = "0";
        subscriber.this$0.chatReplyMessage = "";
        if (commonResponse.getStatus().equalsIgnoreCase("200")) {
            subscriber.this$0.getChats("0");
        }
    }
}
