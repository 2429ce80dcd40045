package com.velvotro.serviceProvider;

import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * reply to the add-review request: the loader stops on every status; "200" posts the success step
 * through runOnUiThread, anything else shows the server message with toast type 1
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$By1cQu9Ts1Pd5A1Q22A8VBU44tg implements Runnable {
    public final ServiceProviderMoreDetailActivity$1$1$1 f$0;
    public final CommonResponse f$1;
    public final EditText f$2;

    public _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$By1cQu9Ts1Pd5A1Q22A8VBU44tg(ServiceProviderMoreDetailActivity$1$1$1 subscriber, CommonResponse commonResponse, EditText editText) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = editText;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$1$1$1 subscriber = this.f$0;
        CommonResponse commonResponse = this.f$1;
        EditText editText = this.f$2;
        subscriber.this$2.this$1.this$0.tools.stopLoading();
        if (commonResponse.getStatus().equals("200")) {
            subscriber.this$2.this$1.this$0.runOnUiThread(new _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$ckw51XXCuJEg5ODhHJhbSb6UE8I(subscriber, commonResponse, editText));
        } else {
            Tools.toast(subscriber.this$2.this$1.this$0, commonResponse.getMessage(), 1);
        }
    }
}
