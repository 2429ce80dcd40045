package com.velvotro.serviceProvider;

import android.widget.EditText;

import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;

/**
 * success step of add-review: shows the server message, stores the typed comment as the provider's
 * previous comment, then closes the rating dialog
 */
public final class _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$ckw51XXCuJEg5ODhHJhbSb6UE8I implements Runnable {
    public final ServiceProviderMoreDetailActivity$1$1$1 f$0;
    public final CommonResponse f$1;
    public final EditText f$2;

    public _$$Lambda$ServiceProviderMoreDetailActivity$1$1$1$ckw51XXCuJEg5ODhHJhbSb6UE8I(ServiceProviderMoreDetailActivity$1$1$1 subscriber, CommonResponse commonResponse, EditText editText) {
        this.f$0 = subscriber;
        this.f$1 = commonResponse;
        this.f$2 = editText;
    }

    @Override
    public final void run() {
        ServiceProviderMoreDetailActivity$1$1$1 subscriber = this.f$0;
        CommonResponse commonResponse = this.f$1;
        EditText editText = this.f$2;
        Tools.toast(subscriber.this$2.this$1.this$0, commonResponse.getMessage(), 2);
        // the text is read when this runs, not when the request was sent
        subscriber.this$2.this$1.this$0.localServiceProvider.setUserPreviousComment(editText.getText().toString());
        subscriber.this$2.this$1.this$0.dialogBuilder.dismiss();
    }
}
